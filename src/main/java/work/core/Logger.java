package work.core;

import android.util.Log;

/**
 * WorkManager's logger: tags carry a short prefix, and messages go to the Android log.
 */
public final class Logger {
    private static final String PREFIX = "WM-";
    private static final Logger INSTANCE = new Logger();

    /** The tag with the prefix, for a class's TAG. */
    public static String e(String tag) {
        return PREFIX + tag;
    }

    /** The logger. */
    public static Logger c() {
        return INSTANCE;
    }

    /** Logs a message at debug level. */
    public final void a(String tag, String message) {
        Log.d(tag, message);
    }
}
