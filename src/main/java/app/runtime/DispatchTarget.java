package app.runtime;

/**
 * Where a DispatchRequest goes.
 */
public interface DispatchTarget {
}
