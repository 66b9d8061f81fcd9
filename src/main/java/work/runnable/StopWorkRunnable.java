package work.runnable;

import androidx.work.Logger;
import androidx.work.WorkInfo;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.model.WorkSpecDao;

/**
 * Stops one work spec, and its foreground run when stopForeground is set, inside a database
 * transaction.
 */
public final class StopWorkRunnable implements Runnable {
    public static final String TAG;

    static {
        TAG = Logger.tagWithPrefix("StopWorkRunnable");
    }

    public final WorkManagerImpl workManager;
    public final String workSpecId;
    public final boolean stopForeground;

    @Override
    public final void run() {
        WorkDatabase workDatabase = this.workManager.getWorkDatabase();
        Processor processor = this.workManager.getProcessor();
        WorkSpecDao workSpecDao = workDatabase.workSpecDao();
        // endTransaction() runs even if a step throws, and setTransactionSuccessful() only when
        // every step, including the log line, has completed.
        workDatabase.beginTransaction();
        try {
            String str = this.workSpecId;
            boolean strIdInForegroundMap;
            // isEnqueuedInForeground takes the processor's lock, and the lock is released
            // before any stop call is made.
            strIdInForegroundMap = processor.isEnqueuedInForeground(str);
            boolean stopped;
            if (stopForeground) {
                stopped = this.workManager.getProcessor().stopForegroundWork(this.workSpecId);
            } else {
                if (!strIdInForegroundMap) {
                    // a running job that is not in the foreground goes back to the queue
                    if (workSpecDao.getState(this.workSpecId) == WorkInfo.State.RUNNING) {
                        workSpecDao.setState(WorkInfo.State.ENQUEUED, this.workSpecId);
                    }
                }
                stopped = this.workManager.getProcessor().stopWork(this.workSpecId);
            }
            String string = String.format("StopWorkRunnable for %s; Processor.stopWork = %s", this.workSpecId,
                    Boolean.valueOf(stopped));
            Logger.get().debug(TAG, string);
            workDatabase.setTransactionSuccessful();
        } finally {
            workDatabase.endTransaction();
        }
    }

    public StopWorkRunnable(WorkManagerImpl workManager, String workSpecId, boolean stopForeground) {
        this.workManager = workManager;
        this.workSpecId = workSpecId;
        this.stopForeground = stopForeground;
    }
}
