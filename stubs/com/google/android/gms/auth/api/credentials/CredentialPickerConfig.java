// Stand-in for the sign-in library's type, which no registry serves in the form ParcelCreator calls: only the members it uses.
package com.google.android.gms.auth.api.credentials;

import android.os.Parcelable;

import creators.ParcelCreator;

public final class CredentialPickerConfig {
    /**
     * Unlike the library's own creator, CREATOR here is ParcelCreator type 12.
     */
    public static final Parcelable.Creator CREATOR = new ParcelCreator(12);
    public final int version;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final boolean thirdFlag;
    public final int value;

    public CredentialPickerConfig(int version, boolean firstFlag, boolean secondFlag, boolean thirdFlag, int value) {
        this.version = version;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.thirdFlag = thirdFlag;
        this.value = value;
    }
}
