package internal;

import android.util.Log;

/**
 * Stand-in for the ads SDK's logger: writes to the Android log.
 */
public final class Logger {
    private static final String TAG = "Ads";

    public static void info(String message) {
        Log.i(TAG, message);
    }

    public static void error(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}
