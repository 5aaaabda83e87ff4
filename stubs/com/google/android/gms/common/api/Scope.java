// Stand-in for the sign-in library's type, which no registry serves in the form ParcelCreator calls: only the members it uses.
package com.google.android.gms.common.api;

/**
 * Has no CREATOR, unlike the library's Parcelable Scope.
 */
public final class Scope {
    public final int value;
    public final String text;

    public Scope(int value, String text) {
        this.value = value;
        this.text = text;
    }
}
