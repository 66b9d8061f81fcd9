package work.runnable;

import androidx.work.impl.WorkDatabase;

import work.core.Logger;
import work.core.WorkInfoState;
import work.impl.Processor;
import work.impl.WorkManagerImpl;
import work.model.WorkSpecDao;
import work.model.WorkSpecDao_Impl;

/**
 * Stops one work spec, and its foreground run when stopForeground is set, inside the bracket
 * opened by c() and closed by f().
 */
public final class StopWorkRunnable implements Runnable {
    public static final String TAG;

    static {
        TAG = Logger.e("StopWorkRunnable");
    }

    public final WorkManagerImpl workManager;
    public final String workSpecId;
    public final boolean stopForeground;

    @Override
    public final void run() {
        WorkDatabase workDatabase = this.workManager.j;
        Processor processor = this.workManager.m;
        WorkSpecDao workSpecDao = workDatabase.n();
        // f() in the finally block runs even if a step throws, while h() is reached only when
        // every step, including the log line, has completed.
        workDatabase.c();
        try {
            String str = this.workSpecId;
            boolean strIdInForegroundMap;
            // The test on processor.m runs under processor.r's monitor, and the lock is released
            // before any stop call is made.
            synchronized (processor.r) {
                strIdInForegroundMap = processor.m.containsKey(str);
            }
            boolean stopped;
            if (stopForeground) {
                stopped = this.workManager.m.h(this.workSpecId);
            } else {
                if (!strIdInForegroundMap) {
                    WorkSpecDao_Impl workSpecDaoImpl = (WorkSpecDao_Impl) workSpecDao;
                    // a running job that is not in the foreground goes back to the queue
                    if (workSpecDaoImpl.f(this.workSpecId) == WorkInfoState.RUNNING) {
                        workSpecDaoImpl.p(WorkInfoState.ENQUEUED, this.workSpecId);
                    }
                }
                stopped = this.workManager.m.i(this.workSpecId);
            }
            String string = String.format("StopWorkRunnable for %s; Processor.stopWork = %s", this.workSpecId,
                    Boolean.valueOf(stopped));
            Logger.c().a(TAG, string);
            workDatabase.h();
        } finally {
            workDatabase.f();
        }
    }

    public StopWorkRunnable(WorkManagerImpl workManager, String workSpecId, boolean stopForeground) {
        this.workManager = workManager;
        this.workSpecId = workSpecId;
        this.stopForeground = stopForeground;
    }
}
