/*
 * Fetches the NotificationManager once, at construction, from the given context's system services.
 */
package notification;

import android.app.NotificationManager;
import android.content.Context;

/**
 * Gives the system's notification manager, through which MainActivity removes notification 1.
 */
public final class NotificationHelper {
    public final NotificationManager notificationManager;

    public NotificationHelper(Context context) {
        // The cast matches the type that NOTIFICATION_SERVICE returns.
        this.notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
