package app.parcelwriter;

import android.os.Parcel;

/**
 * Writes objects to a Parcel in the safe-parcel layout, so a reader can skip fields it does not
 * know. An object starts with a header int (0xFFFF in the high 16 bits, its id in the low 16) and
 * its length. Each field starts with a header int (its id in the low 16 bits, its length in the
 * high 16 bits, or 0xFFFF there and the length in the next int), followed by its value.
 */
public final class SafeParcelWriter {
    private static final int LONG_LENGTH = 0xFFFF;

    /** Begins an object; returns the position its length is counted from, for C. */
    public static int w(Parcel out, int id) {
        out.writeInt(LONG_LENGTH << 16 | id);
        out.writeInt(0);
        return out.dataPosition();
    }

    /** Writes a string field. */
    public static void r(Parcel out, int id, String value) {
        out.writeInt(LONG_LENGTH << 16 | id);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeString(value);
        C(out, start);
    }

    /** Writes an int field. */
    public static void o(Parcel out, int id, int value) {
        out.writeInt(4 << 16 | id);
        out.writeInt(value);
    }

    /** Ends what began at start: writes its length into the placeholder just before it. */
    public static void C(Parcel out, int start) {
        int end = out.dataPosition();
        out.setDataPosition(start - 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
