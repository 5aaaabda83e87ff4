// Stand-in for the sign-in library's type, which no registry serves in the form ParcelCreator calls: its creator passes over one object block of ParcelReader's layout.
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import io.ParcelReader;

public final class GoogleSignInAccount {
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            parcel.setDataPosition(ParcelReader.readHeader(parcel));
            // Returns an account with no fields set, whereas the library's creator fills one from
            // the block.
            return new GoogleSignInAccount();
        }

        @Override
        public Object[] newArray(int size) {
            return new GoogleSignInAccount[size];
        }
    };
}
