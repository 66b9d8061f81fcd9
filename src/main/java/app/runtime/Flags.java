/*
 * A mutable pair of a boolean and an int that can be copied with clone().
 */
package app.runtime;

public final class Flags implements Cloneable {
    public boolean value;
    public int id;

    @Override
    public final Flags clone() {
        try {
            return (Flags) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError();
        }
    }
}
