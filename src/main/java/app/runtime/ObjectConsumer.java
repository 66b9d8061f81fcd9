/*
 * Declares one method that accepts any object and returns nothing.
 */
package app.runtime;

/**
 * Takes an object.
 */
public interface ObjectConsumer {
    void accept(Object obj);
}
