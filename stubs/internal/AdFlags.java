package internal;

import android.content.Context;

import client.AdsSettingsHolder;

/**
 * Stand-in for the ads SDK's flags: loads their defaults into AdsSettingsHolder.
 */
public final class AdFlags {
    public static final String BACKGROUND_INIT = "background_init";

    public static void initialize(Context context) {
        AdsSettingsHolder.instance.flags.putIfAbsent(BACKGROUND_INIT, false);
    }
}
