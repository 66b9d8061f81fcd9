package androidx.work.impl.foreground;

import android.content.Context;
import android.content.Intent;

import work.core.ForegroundInfo;

/**
 * Stand-in for WorkManager's foreground dispatcher: makes the Intent that asks its foreground
 * service to show a work's notification.
 */
public class SystemForegroundDispatcher {
    public static final String ACTION_START_FOREGROUND = "ACTION_START_FOREGROUND";
    public static final String KEY_WORKSPEC_ID = "KEY_WORKSPEC_ID";
    public static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";
    public static final String KEY_NOTIFICATION = "KEY_NOTIFICATION";

    public static Intent b(Context context, String workSpecId, ForegroundInfo info) {
        Intent intent = new Intent(ACTION_START_FOREGROUND);
        intent.setClassName(context, "androidx.work.impl.foreground.SystemForegroundService");
        intent.putExtra(KEY_WORKSPEC_ID, workSpecId);
        intent.putExtra(KEY_NOTIFICATION_ID, info.notificationId);
        intent.putExtra(KEY_NOTIFICATION, info.notification);
        return intent;
    }
}
