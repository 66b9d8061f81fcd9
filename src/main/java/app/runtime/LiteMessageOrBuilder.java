package app.runtime;

/**
 * A lite message, or a builder of one.
 */
public interface LiteMessageOrBuilder {
}
