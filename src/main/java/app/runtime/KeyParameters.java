/*
 * Holds a key's variant as a final int fixed at construction.
 */
package app.runtime;

/**
 * A key's parameters, made on its variant.
 */
public final class KeyParameters {
    public final int variant;

    public KeyParameters(int variant) {
        this.variant = variant;
    }
}
