/*
 * Holds two ints and a Bundle, all final; CREATOR is a ParcelCreator with index 16, a number no
 * other type here uses.
 */
package auth;

import android.os.Bundle;
import android.os.Parcelable;

import creators.ParcelCreator;

public final class BundleResult {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(16);
    public final int firstValue;
    public final int secondValue;
    public final Bundle bundle;

    public BundleResult(int firstValue, int secondValue, Bundle bundle) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.bundle = bundle;
    }
}
