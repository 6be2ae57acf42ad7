/*
 * A Parcelable creator that rebuilds a ParcelableState from a Parcel and makes typed
 * ParcelableState arrays for the Android parcel framework.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class StateParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelableState(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelableState[size];
    }
}
