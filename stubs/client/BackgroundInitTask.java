package client;

import android.content.Context;

/**
 * Stand-in for the ads SDK's task that runs initialisation on a pool thread.
 */
public class BackgroundInitTask implements Runnable {
    public final AdsSettingsManager settingsManager;
    public final Context context;

    public BackgroundInitTask(AdsSettingsManager settingsManager, Context context) {
        this.settingsManager = settingsManager;
        this.context = context;
    }

    @Override
    public void run() {
        settingsManager.startInitialization(context);
    }
}
