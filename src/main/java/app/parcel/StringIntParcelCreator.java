package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads back what StringIntParcel.writeToParcel wrote: field 1 the name, field 2 the number. A
 * field with another id is skipped.
 */
public final class StringIntParcelCreator implements Parcelable.Creator<StringIntParcel> {
    @Override
    public StringIntParcel createFromParcel(Parcel in) {
        String name = null;
        int number = 0;
        in.readInt();
        int end = in.readInt() + in.dataPosition();
        while (in.dataPosition() < end) {
            int header = in.readInt();
            int length = header >>> 16 == 0xFFFF ? in.readInt() : header >>> 16;
            int next = in.dataPosition() + length;
            if ((header & 0xFFFF) == 1) {
                name = in.readString();
            } else if ((header & 0xFFFF) == 2) {
                number = in.readInt();
            }
            in.setDataPosition(next);
        }
        return new StringIntParcel(name, number);
    }

    @Override
    public StringIntParcel[] newArray(int size) {
        return new StringIntParcel[size];
    }
}
