/*
 * Carries two strings as a safe-parcelable object. The constructor fixes both final fields, and
 * writeToParcel emits them as fields 1 and 2 inside one object header. CREATOR is the Parcelable
 * factory used to read instances back.
 */
package app.parcel;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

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
        // Fields sit between beginObjectHeader and finishObjectHeader, given its header. Changing
        // field numbers 1 and 2 changes the written layout.
        int header = SafeParcelWriter.beginObjectHeader(out);

        // With the last argument false, a null string writes no field at all, so a reader finds
        // that field absent.
        SafeParcelWriter.writeString(out, 1, this.first, false);
        SafeParcelWriter.writeString(out, 2, this.second, false);
        SafeParcelWriter.finishObjectHeader(out, header);
    }
}
