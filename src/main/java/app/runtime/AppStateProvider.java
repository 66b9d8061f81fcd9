/*
 * Builds a new AppState on each create() call from eight injected sources and wraps the state set
 * in a StateRegistry. Some sources are read through get(). Others are cast to a concrete source
 * type, which then yields a module field, a new clock or a set. The constructor's arguments must
 * therefore be those concrete types, or create() fails with ClassCastException.
 */
package app.runtime;

import java.util.Set;

public final class AppStateProvider implements ValueFactory {
    public final ValueSource sessionProvider;
    public final ValueSource clockProvider;
    public final ValueSource storageProvider;
    public final ValueSource cacheProvider;
    public final ValueSource networkProvider;
    public final ValueSource deviceProvider;
    public final ValueSource analyticsProvider;
    public final ValueSource stateSource;

    @Override
    public final AppState create() {
        // The session is read from the module held by the session source, then passed to a
        // non-null check before any other value is built.
        Session session = (Session) ((SessionModuleSource) this.sessionProvider).module.session;
        checks.NullChecks.requireNonNull(session);
        Clock clock = ((ClockSource) this.clockProvider).newClock();
        Storage storage = (Storage) this.storageProvider.get();
        Cache cache = (Cache) this.cacheProvider.get();
        Network network = ((NetworkModuleSource) this.networkProvider).module.network;
        DeviceInfo device = ((DeviceInfoSource) this.deviceProvider).get();
        Analytics analytics = (Analytics) this.analyticsProvider.get();
        // The state source is unwrapped twice, first to its inner set source and then to the set
        // itself.
        Set stateSet = ((SetSource) ((StateSetSource) this.stateSource).setSource).get();
        return new AppState(session, clock, storage, cache, network, device, analytics, new StateRegistry(stateSet));
    }

    public AppStateProvider(ValueSource sessionProvider, ValueSource clockProvider, ValueSource storageProvider, ValueSource cacheProvider, NetworkModuleSource networkProvider, DeviceInfoSource deviceProvider, ValueSource analyticsProvider, StateSetSource stateSource) {
        this.sessionProvider = sessionProvider;
        this.clockProvider = clockProvider;
        this.storageProvider = storageProvider;
        this.cacheProvider = cacheProvider;
        this.networkProvider = networkProvider;
        this.deviceProvider = deviceProvider;
        this.analyticsProvider = analyticsProvider;
        this.stateSource = stateSource;
    }
}
