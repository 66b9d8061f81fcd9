package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what StringPairParcel.writeToParcel wrote: fields 1 and 2 the two strings. A field
 * with another id is skipped.
 */
public final class StringPairParcelCreator implements Parcelable.Creator<StringPairParcel> {
    @Override
    public StringPairParcel createFromParcel(Parcel in) {
        String first = null;
        String second = null;
        in.readInt();
        int end = in.readInt() + in.dataPosition();
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int length = header >>> 16 == 0xFFFF ? in.readInt() : header >>> 16;
            int next = in.dataPosition() + length;
            if ((header & 0xFFFF) == 1) {
                first = in.readString();
            } else if ((header & 0xFFFF) == 2) {
                second = in.readString();
            }
            in.setDataPosition(next);
        }
        return new StringPairParcel(first, second);
    }

    @Override
    public StringPairParcel[] newArray(int size) {
        return new StringPairParcel[size];
    }
}
