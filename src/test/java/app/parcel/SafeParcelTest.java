/*
 * Checks that StringIntParcel and StringPairParcel survive a round trip through an Android Parcel
 * by way of their CREATORs. It also checks that StringIntParcel's reader, given an object written
 * field by field with SafeParcelWriter, keeps only the field ids it knows. Ids 1 and 2 carry the
 * name and the number, and any other ids are passed over.
 */
package app.parcel;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelTest {
    /**
     * Rewinds to position 0 after writing, so the creator reads from the start of the object.
     */
    private static Parcel written(android.os.Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelsReadBackThroughTheirCreators() {
        // A non-ASCII name and a negative number check that both values come back unchanged.
        StringIntParcel named = StringIntParcel.CREATOR.createFromParcel(written(new StringIntParcel("café", -7)));
        assertEquals("café", named.name);
        assertEquals(-7, named.number);
        // A null second string must read back as null.
        StringPairParcel pair = StringPairParcel.CREATOR.createFromParcel(written(new StringPairParcel("a", null)));
        assertEquals("a", pair.first);
        assertEquals(null, pair.second);
    }

    @Test
    public void readerSkipsFieldsItDoesNotKnow() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Unknown ids 9 and 8 are placed before and between the known ones, so the reader must
        // pass over them wherever they fall rather than rely on field order.
        SafeParcelWriter.writeString(parcel, 9, "newer field", false);
        SafeParcelWriter.writeString(parcel, 1, "name", false);
        SafeParcelWriter.writeInt(parcel, 8, 123);
        SafeParcelWriter.writeInt(parcel, 2, 42);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // A plain int written after the object's header is closed, so it lies outside the object.
        parcel.writeInt(99);
        parcel.setDataPosition(0);
        StringIntParcel read = StringIntParcel.CREATOR.createFromParcel(parcel);
        assertEquals("name", read.name);
        assertEquals(42, read.number);
        // The reader stops at the object's end, where the next value starts.
        assertEquals(99, parcel.readInt());
    }
}
