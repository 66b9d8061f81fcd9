/*
 * Enumerates the three statuses that a KeysetInfoEntry can carry.
 */
package app.runtime;

/**
 * A key's status in a keyset: b, c and d stand for the stored statuses 3, 4 and 5.
 */
public enum KeyStatus {
    b, c, d
}
