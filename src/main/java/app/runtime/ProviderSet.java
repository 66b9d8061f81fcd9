/*
 * Holds a provider set's kind as a final int fixed at construction.
 */
package app.runtime;

/**
 * A set of providers, made on its kind.
 */
public final class ProviderSet {
    public final int kind;

    public ProviderSet(int kind) {
        this.kind = kind;
    }
}
