/*
 * Holds a CallDelegate as a CallTarget, with no other behavior.
 */
package app.runtime;

public final class DelegatingWrapper implements CallTarget {
    public final CallDelegate delegate;

    public DelegatingWrapper(CallDelegate delegate) {
        this.delegate = delegate;
    }
}
