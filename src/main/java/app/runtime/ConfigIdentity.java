package app.runtime;

/**
 * The identity part of a ConfigMessage.
 */
public class ConfigIdentity {
}
