package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class StringIntParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringIntParcel> CREATOR = new StringIntParcelCreator();

    public final String name;

    public final int number;

    public StringIntParcel(String name, int number) {
        this.name = name;
        this.number = number;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Field 1 carries the string and field 2 the int. Both sit between beginObjectHeader and
        // finishObjectHeader, which gets the header that beginObjectHeader returned.
        int header = SafeParcelWriter.beginObjectHeader(out);

        SafeParcelWriter.writeString(out, 1, this.name, false);
        SafeParcelWriter.writeInt(out, 2, this.number);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
