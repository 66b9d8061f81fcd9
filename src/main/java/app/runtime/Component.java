package app.runtime;

/**
 * A part that a ComponentFactory makes.
 */
public interface Component {
}
