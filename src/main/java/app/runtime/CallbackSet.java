/*
 * Holds a callback set's kind as a final int fixed at construction.
 */
package app.runtime;

/**
 * A set of callbacks, made on its kind.
 */
public final class CallbackSet {
    public final int kind;

    public CallbackSet(int kind) {
        this.kind = kind;
    }
}
