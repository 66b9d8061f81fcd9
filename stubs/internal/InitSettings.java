package internal;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the ads SDK's initialisation settings: which pool, if any, initialisation runs on.
 * Both are off, so it runs on the calling thread.
 */
public final class InitSettings {
    public static final AtomicBoolean USE_BACKGROUND_POOL = new AtomicBoolean(false);
    public static final AtomicBoolean USE_ALTERNATE_POOL = new AtomicBoolean(false);
}
