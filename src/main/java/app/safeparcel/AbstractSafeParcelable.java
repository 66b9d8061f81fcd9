package app.safeparcel;

import android.os.Parcelable;

/**
 * Base of the parcels that write themselves with SafeParcelWriter.
 */
public abstract class AbstractSafeParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
