/*
 * Holds the app's state set, stored as passed in a final field.
 */
package app.runtime;

import java.util.Set;

/**
 * Holds the app's state set.
 */
public final class StateRegistry {
    public final Set states;

    public StateRegistry(Set states) {
        this.states = states;
    }
}
