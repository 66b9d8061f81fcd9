package work.runnable;

import work.foreground.ForegroundProcessor;
import work.model.WorkSpecDao;

/**
 * What WorkForegroundRunnable needs to move a work to the foreground: b, the processor; c, the
 * work spec queries.
 */
public final class WorkForegroundUpdater {
    public final ForegroundProcessor b;
    public final WorkSpecDao c;

    public WorkForegroundUpdater(ForegroundProcessor b, WorkSpecDao c) {
        this.b = b;
        this.c = c;
    }
}
