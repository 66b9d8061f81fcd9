/*
 * Tests the work.runnable classes against a real WorkManager stack built for each test. setUp
 * wires a Processor, WorkManagerImpl and WorkSpecDao over one database. startWork puts a
 * BlockingWorker into RUNNING, so the stop and foreground runnables have a live work to act on.
 * Workers run on the workers pool, while WorkManager's own tasks run inline. tearDown must
 * interrupt that pool, or each started worker sleeps on for a minute.
 */
package work.runnable;

import android.app.Application;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.util.Log;

import androidx.work.Configuration;
import androidx.work.ForegroundInfo;
import androidx.work.Logger;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.impl.utils.SynchronousExecutor;
import androidx.work.impl.utils.futures.SettableFuture;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkRunnableTest {
    /**
     * JUnit makes a new test instance per method, so each test gets its own pool.
     */
    private final ExecutorService workers = Executors.newCachedThreadPool();
    private Application app;
    private WorkManagerImpl workManager;
    private Processor processor;
    private WorkSpecDao dao;

    /** A work that runs until tearDown interrupts it. */
    public static final class BlockingWorker extends Worker {
        public BlockingWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            try {
                // Sleeps so the work stays RUNNING while a test checks it; the interrupt ends the
                // sleep early, and the work still reports success.
                Thread.sleep(60_000);
            } catch (InterruptedException ignored) {
            }
            return Result.success();
        }
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The pool keeps doWork off the test thread. SynchronousExecutor runs internal tasks
        // inline. DEBUG logging lets the StopWorkRunnable message reach ShadowLog for the first
        // test.
        Configuration config = new Configuration.Builder().setExecutor(workers)
                .setTaskExecutor(new SynchronousExecutor()).setMinimumLoggingLevel(Log.DEBUG).build();
        TaskExecutor executor = new WorkManagerTaskExecutor(config.getTaskExecutor());
        // The true flag asks for the in-memory test database, so no spec outlives the test.
        WorkDatabase db = WorkDatabase.create(app, config.getTaskExecutor(), true);
        processor = new Processor(app, config, executor, db, Collections.emptyList());
        // No schedulers, so a stopped work stays in the queue and does not start again at once.
        workManager = new WorkManagerImpl(app, config, executor, db, Collections.emptyList(), processor);
        dao = db.workSpecDao();
    }

    @After
    public void tearDown() {
        workers.shutdownNow();
    }

    /**
     * Inserts straight through the DAO and skips enqueue, so a spec can start in any state, such
     * as SUCCEEDED for the failure cases.
     */
    private String addSpec(WorkInfo.State state) {
        WorkSpec spec = OneTimeWorkRequest.from(BlockingWorker.class).getWorkSpec();
        spec.state = state;
        dao.insertWorkSpec(spec);
        return spec.id;
    }

    private String startWork() {
        String id = addSpec(WorkInfo.State.ENQUEUED);
        processor.startWork(id);
        // Runs what is queued on Robolectric's main looper, which otherwise waits, before the
        // state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(WorkInfo.State.RUNNING, dao.getState(id));
        return id;
    }

    @Test
    public void stopPutsARunningWorkBackInTheQueueOrStopsAForegroundOne() {
        String id = startWork();
        // With false, a work that is not in the foreground is stopped and its spec returns to
        // ENQUEUED; the debug log ends with the Processor's stopWork result.
        new StopWorkRunnable(workManager, id, false).run();
        assertEquals(WorkInfo.State.ENQUEUED, dao.getState(id));
        assertFalse(processor.isEnqueued(id));
        assertTrue(ShadowLog.getLogsForTag(Logger.tagWithPrefix("StopWorkRunnable")).get(0).msg
                .endsWith(id + "; Processor.stopWork = true"));

        String front = startWork();
        processor.startForeground(front, new ForegroundInfo(7, new Notification()));
        // false leaves a foreground work running; only true stops it.
        new StopWorkRunnable(workManager, front, false).run();
        assertEquals(WorkInfo.State.RUNNING, dao.getState(front));
        assertTrue(processor.isEnqueuedInForeground(front));
        new StopWorkRunnable(workManager, front, true).run();
        assertFalse(processor.isEnqueuedInForeground(front));
    }

    @Test
    public void runningWorkMovesToTheForegroundOnce() throws Exception {
        String id = startWork();
        ForegroundInfo info = new ForegroundInfo(7, new Notification());
        WorkForegroundUpdater updater = new WorkForegroundUpdater(processor, dao);
        SettableFuture<Void> future = SettableFuture.create();
        // On a RUNNING work this moves the work to the foreground, completes the future with null
        // and starts services. The loop below keeps only the last intent, which must be
        // ACTION_NOTIFY with the spec id and notification id 7.
        new WorkForegroundRunnable(updater, future, UUID.fromString(id), info, app).run();
        assertNull(future.get());
        assertTrue(processor.isEnqueuedInForeground(id));
        Intent intent = shadowOf(app).getNextStartedService();
        while (shadowOf(app).peekNextStartedService() != null) {
            intent = shadowOf(app).getNextStartedService();
        }
        assertEquals("ACTION_NOTIFY", intent.getAction());
        assertEquals(id, intent.getStringExtra("KEY_WORKSPEC_ID"));
        assertEquals(7, intent.getIntExtra("KEY_NOTIFICATION_ID", 0));
        // false shows the future was already complete, so it is set only once.
        assertFalse(future.setException(new Exception("late")));

        String done = addSpec(WorkInfo.State.SUCCEEDED);
        // A finished work and an id with no spec both fail the future with an
        // IllegalStateException, which get wraps in an ExecutionException.
        for (String other : new String[]{done, UUID.randomUUID().toString()}) {
            SettableFuture<Void> failed = SettableFuture.create();
            new WorkForegroundRunnable(updater, failed, UUID.fromString(other), info, app).run();
            ExecutionException e = assertThrows(ExecutionException.class, failed::get);
            assertTrue(e.getCause() instanceof IllegalStateException);
        }

        SettableFuture<Void> cancelled = SettableFuture.create();
        cancelled.cancel(false);
        // A future cancelled beforehand makes the runnable start no service.
        new WorkForegroundRunnable(updater, cancelled, UUID.fromString(id), info, app).run();
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(cancelled.isCancelled());
    }

    @Test
    public void wakeLockIsTaggedAndRemembered() {
        PowerManager.WakeLock lock = WakeLocks.newWakeLock(app, "Sync");
        // newWakeLock prefixes the tag with "WorkManager: " and records that tag in
        // WAKE_LOCK_OWNERS, keyed by the lock.
        assertEquals("WorkManager: Sync", shadowOf(lock).getTag());
        assertEquals("WorkManager: Sync", WakeLocks.WAKE_LOCK_OWNERS.get(lock));
    }

    @Test
    public void timerThreadsAreNumberedFromZero() {
        TimerThreadFactory factory = new TimerThreadFactory();
        // Each factory counts from 0, so the second thread ends in -1.
        assertEquals("WorkManager-WorkTimer-thread-0", factory.newThread(() -> { }).getName());
        assertEquals("WorkManager-WorkTimer-thread-1", factory.newThread(() -> { }).getName());
    }
}
