/*
 * Rebuilds a StringPairParcel by reading SafeParcelReader headers in a loop until the object's
 * end, keeping the strings of fields 1 and 2.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Reads back, with SafeParcelReader, what StringPairParcel.writeToParcel wrote:
 * fields 1 and 2 the two strings.
 * A field with another id is skipped.
 */
public final class StringPairParcelCreator implements Parcelable.Creator<StringPairParcel> {
    @Override
    public StringPairParcel createFromParcel(Parcel in) {
        // Either string stays null when its field is absent from the parcel.
        String first = null;
        String second = null;
        int end = SafeParcelReader.validateObjectHeader(in);
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            // Fields may come in any order; each header's id picks its slot, and a duplicate id
            // replaces the earlier string.
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    first = SafeParcelReader.createString(in, header);
                    break;
                case 2:
                    second = SafeParcelReader.createString(in, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        SafeParcelReader.ensureAtEnd(in, end);
        return new StringPairParcel(first, second);
    }

    @Override
    public StringPairParcel[] newArray(int size) {
        // As with any Creator array, every slot starts out null.
        return new StringPairParcel[size];
    }
}
