/*
 * Creates a wake lock through PowerManager with the tag prefixed by "WorkManager: ". It records
 * each lock with its tag in a shared WeakHashMap, and access to that map is synchronized on the
 * map itself. Weak keys let an entry vanish once its lock is no longer referenced elsewhere.
 */
package work.runnable;

import android.content.Context;
import android.os.PowerManager;
import android.os.PowerManager.WakeLock;

import androidx.work.Logger;

import app.actionmode.StringUtil;

import java.util.WeakHashMap;

public final class WakeLocks {
    public static final String TAG;
    public static final WeakHashMap<WakeLock, String> WAKE_LOCK_OWNERS;

    static {
        TAG = Logger.tagWithPrefix("WakeLocks");
        WAKE_LOCK_OWNERS = new WeakHashMap<>();
    }

    public static WakeLock newWakeLock(Context context, String tag) {
        Object systemService = context.getApplicationContext().getSystemService("power");
        PowerManager powerManager = (PowerManager) systemService;
        String prefix = "WorkManager: ";
        String lockTag = StringUtil.concat(prefix, tag);

        WakeLock wakeLockNewWakeLock = powerManager.newWakeLock(1, lockTag);

        WeakHashMap<WakeLock, String> owners = WAKE_LOCK_OWNERS;
        synchronized (owners) {
            owners.put(wakeLockNewWakeLock, lockTag);
            return wakeLockNewWakeLock;
        }
    }
}
