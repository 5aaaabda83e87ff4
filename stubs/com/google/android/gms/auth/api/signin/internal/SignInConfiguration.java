// Stand-in for the sign-in library's type, which no registry serves in the form ParcelCreator calls: only the members it uses.
package com.google.android.gms.auth.api.signin.internal;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Not Parcelable and has no CREATOR, unlike the library's class.
 */
public final class SignInConfiguration {
    public final String text;
    public final GoogleSignInOptions googleSignInOptions;

    public SignInConfiguration(String text, GoogleSignInOptions googleSignInOptions) {
        this.text = text;
        this.googleSignInOptions = googleSignInOptions;
    }
}
