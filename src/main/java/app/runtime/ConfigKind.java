/*
 * Exposes one shared ConfigKind instance through the VERIFIER constant.
 */
package app.runtime;

/**
 * The kind of a ConfigMessage entry; VERIFIER checks the kind values in its schema.
 */
public final class ConfigKind {
    public static final ConfigKind VERIFIER = new ConfigKind();
}
