package app.runtime;

/**
 * The component a factory makes when it has nothing more specific.
 */
public final class DefaultComponent implements Component {
}
