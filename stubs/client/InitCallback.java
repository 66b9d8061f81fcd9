package client;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's initialisation callback: marks the manager initialised and calls each
 * queued listener once.
 */
public final class InitCallback {
    public final AdsSettingsManager settingsManager;

    public InitCallback(AdsSettingsManager settingsManager) {
        this.settingsManager = settingsManager;
    }

    public void onInitializationComplete() {
        List<InitListener> queued;
        synchronized (settingsManager.lock) {
            settingsManager.initializing = false;
            settingsManager.initialized = true;
            queued = new ArrayList<>(settingsManager.listeners);
            settingsManager.listeners.clear();
        }
        for (InitListener listener : queued) {
            listener.onInitializationComplete();
        }
    }
}
