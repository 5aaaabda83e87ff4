/*
 * Carries no data; reading one only moves the parcel past its block.
 */
package internal;

import android.os.Parcel;
import android.os.Parcelable;

import io.ParcelReader;

/**
 * Has no case in ParcelCreator: its creator passes over one object block of the tagged layout.
 */
public final class Extras {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // readHeader returns where the block's data ends, and jumping there leaves the parcel
            // at the next field.
            parcel.setDataPosition(ParcelReader.readHeader(parcel));
            return new Extras();
        }

        @Override
        public Object[] newArray(int size) {
            return new Extras[size];
        }
    };
}
