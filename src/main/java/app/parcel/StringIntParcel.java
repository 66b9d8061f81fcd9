package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelwriter.SafeParcelWriter;
import app.safeparcel.AbstractSafeParcelable;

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
        // Field 1 carries the string through r and field 2 the int through o. Both sit between w
        // and C, which gets the header that w returned.
        int header = SafeParcelWriter.w(out, 20293);

        SafeParcelWriter.r(out, 1, this.name);
        SafeParcelWriter.o(out, 2, this.number);
        SafeParcelWriter.C(out, header);
    }
}
