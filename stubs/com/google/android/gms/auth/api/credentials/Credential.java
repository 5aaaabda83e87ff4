// Stand-in for the sign-in library's type, which no registry serves in the form ParcelCreator calls: only the members it uses.
package com.google.android.gms.auth.api.credentials;

import android.net.Uri;
import java.util.ArrayList;

public final class Credential {
    public final String firstString;
    public final String secondString;
    public final Uri uri;
    public final ArrayList idTokens;
    public final String thirdString;
    public final String fourthString;
    public final String fifthString;
    public final String sixthString;

    public Credential(String firstString, String secondString, Uri uri, ArrayList idTokens, String thirdString, String fourthString, String fifthString, String sixthString) {
        this.firstString = firstString;
        this.secondString = secondString;
        this.uri = uri;
        this.idTokens = idTokens;
        this.thirdString = thirdString;
        this.fourthString = fourthString;
        this.fifthString = fifthString;
        this.sixthString = sixthString;
    }
}
