package app.runtime;

/**
 * The settings part of a ConfigMessage.
 */
public class ConfigSettings {
}
