package app.runtime;

/**
 * Where a request comes from.
 */
public class RequestSource {
}
