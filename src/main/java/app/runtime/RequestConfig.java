package app.runtime;

/**
 * The configuration a request is built with.
 */
public class RequestConfig {
}
