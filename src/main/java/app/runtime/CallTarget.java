package app.runtime;

/**
 * Something calls are made on.
 */
public interface CallTarget {
}
