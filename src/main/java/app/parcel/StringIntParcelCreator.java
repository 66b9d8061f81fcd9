/*
 * Rebuilds a StringIntParcel from a parcel by walking the SafeParcelReader field headers up to the
 * object's end and keeping fields 1 and 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back, with SafeParcelReader, what StringIntParcel.writeToParcel wrote:
 * field 1 the name, field 2 the number.
 * A field with another id is skipped.
 */
public final class StringIntParcelCreator implements Parcelable.Creator<StringIntParcel> {
    @Override
    public StringIntParcel createFromParcel(Parcel in) {
        // Missing fields keep these defaults, so a parcel with only field 2 yields a null name.
        String name = null;
        int number = 0;
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // A repeated id overwrites the earlier value, so the last one read wins.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    name = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    number = SafeParcelReader.readInt(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // Checks that the read ended exactly at end before the object is built.
        SafeParcelReader.ensureAtEnd(in, end);
        return new StringIntParcel(name, number);
    }

    @Override
    public StringIntParcel[] newArray(int size) {
        return new StringIntParcel[size];
    }
}
