package internal;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the ads SDK's thread pools. Their threads start only when a task is given.
 */
public final class ThreadPools {
    public static final ExecutorService BACKGROUND_POOL = Executors.newCachedThreadPool();
    public static final ExecutorService ALTERNATE_POOL = Executors.newCachedThreadPool();
}
