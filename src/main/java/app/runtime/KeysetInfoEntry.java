/*
 * Describes one keyset key for monitoring by its status, numeric id and parameters, all final and
 * stored as given.
 */
package app.runtime;

/**
 * One key of a keyset as monitoring sees it.
 */
public final class KeysetInfoEntry {
    public final KeyStatus status;
    public final int keyId;
    public final KeyParameters parameters;

    public KeysetInfoEntry(KeyStatus status, int keyId, KeyParameters parameters) {
        this.status = status;
        this.keyId = keyId;
        this.parameters = parameters;
    }
}
