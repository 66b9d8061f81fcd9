/*
 * Holds a handler set's kind as a final int fixed at construction.
 */
package app.runtime;

/**
 * A set of handlers, made on its kind.
 */
public final class HandlerSet {
    public final int kind;

    public HandlerSet(int kind) {
        this.kind = kind;
    }
}
