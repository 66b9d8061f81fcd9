package client;

import android.content.Context;
import android.os.RemoteException;

import internal.AdsConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the ads SDK's settings manager. Initialisation runs here, offline: it completes
 * at once and InitCallback calls each queued listener.
 */
public final class AdsSettingsManager {
    private static final AdsSettingsManager INSTANCE = new AdsSettingsManager();
    public final Object lock = new Object();
    public final Object managerLock = new Object();
    public final List<InitListener> listeners = new ArrayList<>();
    public boolean initializing;
    public boolean initialized;
    public Manager manager;

    public static AdsSettingsManager getInstance() {
        return INSTANCE;
    }

    public void ensureManager(Context context) {
        if (manager == null) {
            manager = new Manager();
        }
    }

    public String getInitializationStatus() {
        synchronized (lock) {
            return initialized ? "READY" : initializing ? "INITIALIZING" : "NOT_READY";
        }
    }

    public void startInitialization(Context context) {
        manager.initListener.onInitializationComplete();
    }

    /** Holds what the caller sets up before initialisation starts. */
    public static final class Manager {
        public InitCallback initListener;
        public AdsConfig config;

        public void setInitListener(InitCallback initListener) throws RemoteException {
            this.initListener = initListener;
        }

        public void setConfig(AdsConfig config) throws RemoteException {
            this.config = config;
        }
    }
}
