/*
 * Collects the title, text, color, tap intent, icon and defaults in public fields, then build
 * assembles a platform Notification on channelId from their current values.
 */
package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

/**
 * Gathers what MainActivity.onPause sets and builds the notification on the given channel.
 */
public final class NotificationBuilder {
    /** Longest text kept, so a long string cannot bloat the notification. */
    public static final int MAX_TEXT_LENGTH = 5 * 1024;
    public final Context context;
    public final String channelId;
    /** Holds the icon and defaults until build() copies them. */
    public final Notification notification = new Notification();
    public CharSequence contentTitle;
    public CharSequence contentText;
    public int color;
    public PendingIntent contentIntent;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Trims text beyond 5120 characters: a 6000-character string becomes its first 5120, while
     * null and shorter text pass through unchanged.
     */
    public static CharSequence styleText(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    public final Notification build() {
        // The two-argument Notification.Builder needs API 26; each call builds anew, so fields
        // changed later affect only later builds.
        return new Notification.Builder(context, channelId)
                .setSmallIcon(notification.icon)
                .setDefaults(notification.defaults)
                .setContentTitle(contentTitle)
                .setContentText(contentText)
                .setColor(color)
                .setContentIntent(contentIntent)
                .build();
    }
}
