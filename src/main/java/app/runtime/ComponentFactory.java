/*
 * Declares one method that returns, as an array, the components a part contributes.
 */
package app.runtime;

/**
 * Makes the components a part provides.
 */
public interface ComponentFactory {
    Component[] createComponents();
}
