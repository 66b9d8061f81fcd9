package app.runtime;

/**
 * One entry of a ConfigMessage.
 */
public class ConfigEntry {
}
