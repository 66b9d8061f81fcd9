/*
 * Carries the EventContext an event was reported in, fixed at construction.
 */
package app.runtime;

/**
 * An event that carries the context it is reported in.
 */
public final class ContextEvent {
    public final EventContext context;

    public ContextEvent(EventContext context) {
        this.context = context;
    }
}
