package work.runnable;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.PowerManager;

import androidx.work.impl.WorkDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import work.core.ForegroundInfo;
import work.core.Logger;
import work.core.WorkInfoState;
import work.futures.SettableFuture;
import work.impl.Processor;
import work.impl.WorkManagerImpl;
import work.model.WorkSpecDao_Impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WorkRunnableTest {
    private Application app;
    private WorkDatabase db;
    private WorkSpecDao_Impl dao;
    private Processor processor;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        db = new WorkDatabase(app, null);
        dao = (WorkSpecDao_Impl) db.n();
        processor = new Processor();
    }

    private FutureTask<Void> run(String id, WorkInfoState state) {
        FutureTask<Void> work = new FutureTask<>(() -> null);
        processor.running.put(id, work);
        dao.p(state, id);
        return work;
    }

    @Test
    public void stopPutsARunningWorkBackInTheQueueOrStopsAForegroundOne() {
        FutureTask<Void> work = run("w1", WorkInfoState.RUNNING);
        new StopWorkRunnable(new WorkManagerImpl(db, processor), "w1", false).run();
        assertEquals(WorkInfoState.ENQUEUED, dao.f("w1"));
        assertTrue(work.isCancelled());
        assertTrue(ShadowLog.getLogsForTag(Logger.e("StopWorkRunnable")).get(0).msg
                .endsWith("w1; Processor.stopWork = true"));

        FutureTask<Void> front = run("w2", WorkInfoState.RUNNING);
        processor.e("w2", null);
        new StopWorkRunnable(new WorkManagerImpl(db, processor), "w2", false).run();
        assertFalse(front.isCancelled());
        assertEquals(WorkInfoState.RUNNING, dao.f("w2"));
        new StopWorkRunnable(new WorkManagerImpl(db, processor), "w2", true).run();
        assertTrue(front.isCancelled());
        assertFalse(processor.m.containsKey("w2"));
    }

    @Test
    public void runningWorkMovesToTheForegroundOnce() throws Exception {
        UUID id = UUID.randomUUID();
        run(id.toString(), WorkInfoState.RUNNING);
        ForegroundInfo info = new ForegroundInfo(7, new Notification());
        WorkForegroundUpdater updater = new WorkForegroundUpdater(processor, dao);
        SettableFuture<Void> future = new SettableFuture<>();
        new WorkForegroundRunnable(updater, future, id, info, app).run();
        assertNull(future.get());
        assertTrue(processor.m.containsKey(id.toString()));
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(id.toString(), intent.getStringExtra("KEY_WORKSPEC_ID"));
        assertEquals(7, intent.getIntExtra("KEY_NOTIFICATION_ID", 0));
        assertFalse(future.k(new Exception("late")));

        UUID done = UUID.randomUUID();
        run(done.toString(), WorkInfoState.SUCCEEDED);
        for (UUID other : new UUID[]{done, UUID.randomUUID()}) {
            SettableFuture<Void> failed = new SettableFuture<>();
            new WorkForegroundRunnable(updater, failed, other, info, app).run();
            ExecutionException e = assertThrows(ExecutionException.class, failed::get);
            assertTrue(e.getCause() instanceof IllegalStateException);
        }

        SettableFuture<Void> cancelled = new SettableFuture<>();
        cancelled.cancel(false);
        new WorkForegroundRunnable(updater, cancelled, id, info, app).run();
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(cancelled.isCancelled());
    }

    @Test
    public void wakeLockIsTaggedAndRemembered() {
        PowerManager.WakeLock lock = WakeLocks.newWakeLock(app, "Sync");
        assertEquals("WorkManager: Sync", shadowOf(lock).getTag());
        assertEquals("WorkManager: Sync", WakeLocks.WAKE_LOCK_OWNERS.get(lock));
    }

    @Test
    public void timerThreadsAreNumberedFromZero() {
        TimerThreadFactory factory = new TimerThreadFactory();
        assertEquals("WorkManager-WorkTimer-thread-0", factory.newThread(() -> { }).getName());
        assertEquals("WorkManager-WorkTimer-thread-1", factory.newThread(() -> { }).getName());
    }
}
