/*
 * Captures Build.VERSION.SDK_INT once, when the class initializes.
 */
package app.runtime;

import android.os.Build;

/**
 * The platform's API level.
 */
public final class VersionInfo {
    public static final int level = Build.VERSION.SDK_INT;
}
