package client;

import android.content.Context;

/**
 * Stand-in for the ads SDK's task for the alternate pool; it initialises as BackgroundInitTask does.
 */
public final class PooledInitTask extends BackgroundInitTask {
    public PooledInitTask(AdsSettingsManager settingsManager, Context context) {
        super(settingsManager, context);
    }
}
