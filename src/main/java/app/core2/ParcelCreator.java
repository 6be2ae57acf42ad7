/*
 * Creates ParcelData from a Parcel for Android unparceling, and allocates empty ParcelData arrays
 * of a requested size.
 */
package app.core2;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new ParcelData(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new ParcelData[size];
    }
}
