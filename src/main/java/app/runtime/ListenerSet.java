/*
 * Holds a listener set's kind as a final int fixed at construction.
 */
package app.runtime;

/**
 * A set of listeners, made on its kind.
 */
public final class ListenerSet {
    public final int kind;

    public ListenerSet(int kind) {
        this.kind = kind;
    }
}
