/*
 * Pairs an int status and a key id with a Key, whose getParameters returns its KeyParameters.
 */
package app.runtime;

/**
 * One key of a PrimitiveSet: its stored status, its id and the key.
 */
public final class PrimitiveSetEntry {
    public final int status;
    public final int keyId;
    public final Key key;

    /**
     * Here status is a plain int, not a KeyStatus.
     */
    public PrimitiveSetEntry(int status, int keyId, Key key) {
        this.status = status;
        this.keyId = keyId;
        this.key = key;
    }

    /** A key, which knows its parameters. */
    public interface Key {
        KeyParameters getParameters();
    }
}
