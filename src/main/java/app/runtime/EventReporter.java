/*
 * Logs each reported event at info level under the EventReporter tag; newContext hands out a fresh
 * EventContext on each call.
 */
package app.runtime;

import android.util.Log;

/**
 * Reports events, each with its code, to the Android log.
 */
public class EventReporter {
    private static final String TAG = "EventReporter";

    public EventContext newContext() {
        return new EventContext();
    }

    public void report(EventContext context, int code, Object event) {
        Log.i(TAG, "event " + code + ": " + event);
    }
}
