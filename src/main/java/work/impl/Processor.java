package work.impl;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Future;

import work.core.ForegroundInfo;
import work.foreground.ForegroundProcessor;

/**
 * Keeps the works that run, by work spec id, and those of them in the foreground.
 */
public final class Processor implements ForegroundProcessor {
    /** Guards both maps. */
    public final Object r = new Object();
    /** The works in the foreground. */
    public final Map<String, Future<?>> m = new HashMap<>();
    /** Every work that runs. */
    public final Map<String, Future<?>> running = new HashMap<>();

    /** Moves a running work to the foreground. */
    public void e(String id, ForegroundInfo info) {
        synchronized (r) {
            Future<?> work = running.get(id);
            if (work != null) {
                m.put(id, work);
            }
        }
    }

    /** Stops a foreground work; tells whether there was one. */
    public boolean h(String id) {
        Future<?> work;
        synchronized (r) {
            work = m.remove(id);
            running.remove(id);
        }
        return stop(work);
    }

    /** Stops a running work that is not in the foreground; tells whether there was one. */
    public boolean i(String id) {
        Future<?> work;
        synchronized (r) {
            // A foreground work stops only through h.
            work = m.containsKey(id) ? null : running.remove(id);
        }
        return stop(work);
    }

    private static boolean stop(Future<?> work) {
        if (work == null) {
            return false;
        }
        work.cancel(true);
        return true;
    }
}
