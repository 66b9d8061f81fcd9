/*
 * Names the DispatchTarget a message is sent to, fixed at construction.
 */
package app.runtime;

/**
 * A request to dispatch a message to its target.
 */
public final class DispatchRequest {
    public final DispatchTarget target;

    public DispatchRequest(DispatchTarget target) {
        this.target = target;
    }
}
