package app.runtime;

/**
 * A list field of a lite message.
 */
public interface ProtoList {
}
