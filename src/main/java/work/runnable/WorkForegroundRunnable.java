/*
 * Moves a work item into the foreground. run checks that the work's state is still unfinished,
 * then asks the ForegroundProcessor to start it with the given ForegroundInfo. It then starts the
 * SystemForegroundDispatcher service with a notify intent. The updater supplies the WorkSpecDao
 * and the ForegroundProcessor, and the outcome goes to the SettableFuture passed in.
 */
package work.runnable;

import android.content.Context;
import android.content.Intent;

import androidx.work.ForegroundInfo;
import androidx.work.WorkInfo;
import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.foreground.SystemForegroundDispatcher;
import androidx.work.impl.utils.futures.SettableFuture;

import java.util.UUID;

public final class WorkForegroundRunnable
        implements Runnable {
    public final WorkForegroundUpdater updater;
    public final SettableFuture future;
    public final UUID workId;
    public final ForegroundInfo foregroundInfo;
    public final Context context;

    public WorkForegroundRunnable(WorkForegroundUpdater updater, SettableFuture future, UUID uUID, ForegroundInfo foregroundInfo, Context context) {
        this.updater = updater;
        this.future = future;
        this.workId = uUID;
        this.foregroundInfo = foregroundInfo;
        this.context = context;
    }

    @Override
    public final void run() {
        // The future completes once: set(null) on success or cancellation, and setException(th)
        // on any throwable, including the state check below.
        try {
            // nothing to do once the future was cancelled
            if (!this.future.isCancelled()) {
                String id = this.workId.toString();
                WorkInfo.State state = this.updater.workSpecDao.getState(id);

                // A null or finished state fails the future through the catch below, so
                // startForeground is never reached.
                if (state == null || state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ForegroundProcessor processor = this.updater.foregroundProcessor;
                processor.startForeground(id, this.foregroundInfo);
                Intent intent = SystemForegroundDispatcher.createNotifyIntent(this.context, id, this.foregroundInfo);
                // startService is called only after startForeground returns, and an exception from
                // either one ends in setException.
                this.context.startService(intent);
            }
            // Also reached when the future was already cancelled; setting a future that is already
            // done has no effect.
            this.future.set(null);
        } catch (Throwable th) {
            this.future.setException(th);
        }
    }
}
