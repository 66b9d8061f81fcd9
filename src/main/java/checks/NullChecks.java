/*
 * Throws a NullPointerException with no message when the value is null, and returns otherwise.
 */
package checks;

/**
 * Checks that fail fast on a missing value.
 */
public final class NullChecks {
    public static void requireNonNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
