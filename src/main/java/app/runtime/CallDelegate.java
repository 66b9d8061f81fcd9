package app.runtime;

/**
 * What a DelegatingWrapper hands its calls to.
 */
public interface CallDelegate {
}
