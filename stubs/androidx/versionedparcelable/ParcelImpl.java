// Stand-in for androidx's versioned parcelable holder, which no registry serves as plain classes: only the members ParcelCreator uses.
package androidx.versionedparcelable;

import android.os.Parcel;

public final class ParcelImpl {
    public final String value;

    /**
     * Reads a plain string; the library reads a versioned parcelable.
     */
    public ParcelImpl(Parcel parcel) {
        this.value = parcel.readString();
    }
}
