package work.runnable;

import android.content.Context;
import android.content.Intent;

import androidx.work.impl.foreground.SystemForegroundDispatcher;

import java.util.UUID;

import work.core.ForegroundInfo;
import work.core.WorkInfoState;
import work.foreground.ForegroundProcessor;
import work.futures.AbstractFuture;
import work.futures.SettableFuture;
import work.impl.Processor;
import work.model.WorkSpecDao_Impl;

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
        // The future completes exactly once: j(null) on success or after cancellation, and k(th)
        // on any throwable, including the state check below.
        try {
            // nothing to do once the future was cancelled
            if (!(this.future.h_4 instanceof AbstractFuture.Cancellation)) {
                String id = this.workId.toString();
                WorkInfoState state = ((WorkSpecDao_Impl) this.updater.c).f(id);

                // A null state means there is no row for this id. A finished state means the
                // worker has already returned its Result.
                if (state == null || state.isFinished()) {
                    throw new IllegalStateException("Calls to setForegroundAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result.");
                }
                ForegroundProcessor processor = this.updater.b;
                ((Processor) processor).e(id, this.foregroundInfo);
                Intent intent = SystemForegroundDispatcher.b(this.context, id, this.foregroundInfo);
                this.context.startService(intent);
            }
            this.future.j(null);
        } catch (Throwable th) {
            this.future.k(th);
        }
    }
}
