package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcelwriter.SafeParcelWriter;
import app.safeparcel.AbstractSafeParcelable;

public final class StringPairParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<StringPairParcel> CREATOR = new StringPairParcelCreator();

    public final String first;

    public final String second;

    public StringPairParcel(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Fields are written between w and C, and C must get the header that w returned. Changing
        // field numbers 1 and 2 changes the written layout.
        int header = SafeParcelWriter.w(out, 20293);

        SafeParcelWriter.r(out, 1, this.first);
        SafeParcelWriter.r(out, 2, this.second);
        SafeParcelWriter.C(out, header);
    }
}
