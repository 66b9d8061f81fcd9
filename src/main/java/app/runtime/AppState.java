/*
 * Bundles the eight app-wide parts into one immutable holder; every field is final and is set once
 * by the constructor, in the order given.
 */
package app.runtime;

/**
 * The app's state: the eight parts that AppStateProvider gathers from its sources.
 */
public final class AppState {
    public final Session session;
    public final Clock clock;
    public final Storage storage;
    public final Cache cache;
    public final Network network;
    public final DeviceInfo device;
    public final Analytics analytics;
    public final StateRegistry registry;

    /**
     * Arguments are stored as passed, with no null checks, so a missing part stays null in its
     * field.
     */
    public AppState(Session session, Clock clock, Storage storage, Cache cache, Network network, DeviceInfo device,
            Analytics analytics, StateRegistry registry) {
        this.session = session;
        this.clock = clock;
        this.storage = storage;
        this.cache = cache;
        this.network = network;
        this.device = device;
        this.analytics = analytics;
        this.registry = registry;
    }
}
