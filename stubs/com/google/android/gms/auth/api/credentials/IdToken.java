// Stand-in for the sign-in library's type, which no registry serves in the form ParcelCreator calls: only the members it uses.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import creators.ParcelCreator;

public final class IdToken {
    /**
     * Here CREATOR is ParcelCreator type 15, not the library's.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(15);
    public final String firstString;
    public final String secondString;

    public IdToken(String firstString, String secondString) {
        this.firstString = firstString;
        this.secondString = secondString;
    }
}
