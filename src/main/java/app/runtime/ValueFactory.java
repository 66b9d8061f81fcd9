/*
 * Declares one method that builds and returns a new value.
 */
package app.runtime;

/**
 * Makes a value from its sources.
 */
public interface ValueFactory {
    Object create();
}
