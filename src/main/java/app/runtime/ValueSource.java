/*
 * Declares one method that returns a value on demand.
 */
package app.runtime;

/**
 * Gives a value.
 */
public interface ValueSource {
    Object get();
}
