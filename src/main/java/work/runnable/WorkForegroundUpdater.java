/*
 * Holds a ForegroundProcessor and a WorkSpecDao together, both final and stored as given.
 */
package work.runnable;

import androidx.work.impl.foreground.ForegroundProcessor;
import androidx.work.impl.model.WorkSpecDao;

/**
 * What WorkForegroundRunnable needs to move a work to the foreground.
 */
public final class WorkForegroundUpdater {
    public final ForegroundProcessor foregroundProcessor;
    public final WorkSpecDao workSpecDao;

    /**
     * Neither argument is checked, so a null one stays null in its field.
     */
    public WorkForegroundUpdater(ForegroundProcessor foregroundProcessor, WorkSpecDao workSpecDao) {
        this.foregroundProcessor = foregroundProcessor;
        this.workSpecDao = workSpecDao;
    }
}
