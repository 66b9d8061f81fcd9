/*
 * Exercises several runtime pieces with hand-wired inputs. AppStateProvider builds an AppState
 * from one source per part, ConfigMessage answers by an int switch in dynamicMethod, and
 * MessageDispatchTask reports through an EventReporter. RequestBuilder and Flags are checked as
 * well. Most checks use assertSame, which shows each value is handed through as the same object
 * rather than rebuilt.
 */
package app.runtime;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class RuntimeTest {
    /**
     * Session, network, device and the state set are wrapped in their module or source types,
     * while storage, cache and analytics come from lambdas. Each call therefore builds a provider
     * with a fresh cache and analytics object.
     */
    private static AppStateProvider provider(Session session, Storage storage, Network network, DeviceInfo device,
            Set states) {
        Cache cache = new Cache();
        Analytics analytics = new Analytics();
        return new AppStateProvider(new SessionModuleSource(new SessionModuleSource.Module(session)),
                new ClockSource(), () -> storage, () -> cache,
                new NetworkModuleSource(new NetworkModuleSource.Module(network)), new DeviceInfoSource(device),
                () -> analytics, new StateSetSource(new SetSource(states)));
    }

    @Test
    public void appStateGathersEachSourcesPartAndNeedsASession() {
        Session session = new Session();
        Storage storage = new Storage();
        Network network = new Network();
        DeviceInfo device = new DeviceInfo();
        Set<String> states = Set.of("started");
        // create takes one value from each source and puts it into the AppState fields checked
        // below.
        AppState state = provider(session, storage, network, device, states).create();
        assertSame(session, state.session);
        assertSame(storage, state.storage);
        assertSame(network, state.network);
        assertSame(device, state.device);
        assertSame(states, state.registry.states);
        // Clock, cache and analytics are not the passed-in objects of this test, so only their
        // presence is checked.
        assertNotNull(state.clock);
        assertNotNull(state.cache);
        assertNotNull(state.analytics);

        // A null session makes create throw a NullPointerException instead of building a state.
        assertThrows(NullPointerException.class, () -> provider(null, storage, network, device, states).create());
    }

    @Test
    public void configMessageAnswersBySwitchIdAndRegistersItsDefault() {
        ConfigMessage defaults = ConfigMessage.getDefaultInstance();
        // Getting the default instance also leaves it registered under its class in
        // LiteMessage.DEFAULT_INSTANCES.
        assertSame(defaults, LiteMessage.DEFAULT_INSTANCES.get(ConfigMessage.class));
        // The int argument picks the answer: 1 gives the byte 1, 3 a RawSchemaInfo, 4 a new
        // message, 5 a builder, 6 the default itself, and 2 and 7 give null.
        assertEquals((byte) 1, defaults.dynamicMethod(null, 1));
        RawSchemaInfo schema = (RawSchemaInfo) defaults.dynamicMethod(null, 3);
        assertSame(defaults, schema.defaultInstance);
        // Slots 3 and 5 of the schema's object array hold the ConfigEntry class and
        // ConfigKind.VERIFIER.
        assertSame(ConfigEntry.class, schema.objects[3]);
        assertSame(ConfigKind.VERIFIER, schema.objects[5]);
        Object fresh = defaults.dynamicMethod(null, 4);
        assertTrue(fresh instanceof ConfigMessage);
        assertNotSame(defaults, fresh);
        assertSame(defaults, ((ConfigMessageBuilder) defaults.dynamicMethod(null, 5)).defaultInstance);
        assertSame(defaults, defaults.dynamicMethod(null, 6));
        assertNull(defaults.dynamicMethod(null, 2));
        assertNull(defaults.dynamicMethod(null, 7));
        // DefaultSettingsHolder holds the same instance that DefaultSettings.getDefaultInstance
        // returns.
        assertSame(DefaultSettings.getDefaultInstance(), new DefaultSettingsHolder().defaultInstance);
    }

    @Test
    public void dispatchReportsEvent1010WithANewContext() {
        List<Object[]> reports = new ArrayList<>();
        EventReporter reporter = new EventReporter() {
            @Override
            public void report(EventContext context, int code, Object event) {
                // Calling super keeps the base reporting while each report's context, code and
                // event are recorded.
                super.report(context, code, event);
                reports.add(new Object[]{context, code, event});
            }
        };
        // The reporter is reached through the request's client dispatch target.
        DispatchRequest request = new DispatchRequest(new ClientDispatchTarget(new ClientDispatchTarget.Client(reporter)));
        new MessageDispatchTask(request, 0).run();
        // A second task on the same request shows that every run creates a new context.
        new MessageDispatchTask(request, 0).run();
        assertEquals(2, reports.size());
        Object[] first = reports.get(0);
        assertEquals(1010, first[1]);
        // The event carries the same context it was reported with.
        assertSame(first[0], ((ContextEvent) first[2]).context);
        assertNotSame(first[0], reports.get(1)[0]);
    }

    @Test
    public void requestIsBuiltFromTheBuildersFieldsAndFlagsCloneApart() {
        RequestBuilder builder = new RequestBuilder();
        builder.context = RuntimeEnvironment.getApplication();
        builder.config = new RequestConfig();
        builder.extras = new Bundle();
        builder.source = new RequestSource();
        // build hands the builder's four fields to the spec as the same objects.
        RequestSpec spec = builder.build();
        assertSame(builder.context, spec.context);
        assertSame(builder.config, spec.config);
        assertSame(builder.extras, spec.extras);
        assertSame(builder.source, spec.source);

        Flags flags = new Flags();
        flags.value = true;
        flags.id = 7;
        // clone carries over both fields, and changing the copy's id to 8 leaves the original at
        // 7.
        Flags copy = flags.clone();
        copy.id = 8;
        assertTrue(copy.value);
        assertEquals(7, flags.id);
    }
}
