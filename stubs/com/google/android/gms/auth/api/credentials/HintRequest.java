// Stand-in for the sign-in library's type, which no registry serves in the form ParcelCreator calls: only the members it uses.
package com.google.android.gms.auth.api.credentials;

public final class HintRequest {
    public final int version;
    public final CredentialPickerConfig credentialPickerConfig;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final String[] strings;
    public final boolean thirdFlag;
    public final String firstString;
    public final String secondString;

    public HintRequest(int version, CredentialPickerConfig credentialPickerConfig, boolean firstFlag, boolean secondFlag, String[] strings, boolean thirdFlag, String firstString, String secondString) {
        this.version = version;
        this.credentialPickerConfig = credentialPickerConfig;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.strings = strings;
        this.thirdFlag = thirdFlag;
        this.firstString = firstString;
        this.secondString = secondString;
    }
}
