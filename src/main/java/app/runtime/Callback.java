/*
 * Declares a single no-argument, no-result operation to be run.
 */
package app.runtime;

/**
 * Work that a consumer runs.
 */
public interface Callback {
    void invoke();
}
