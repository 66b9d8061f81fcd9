package work.impl;

import androidx.work.impl.WorkDatabase;

/**
 * WorkManager's parts: j, its database; m, its processor.
 */
public final class WorkManagerImpl {
    public final WorkDatabase j;
    public final Processor m;

    public WorkManagerImpl(WorkDatabase j, Processor m) {
        this.j = j;
        this.m = m;
    }
}
