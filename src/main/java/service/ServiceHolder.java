/*
 * Holds one mutable ServiceInterface callback; CREATOR uses index 5.
 */
package service;

import android.os.Parcelable;

import creators.ParcelCreator;

public final class ServiceHolder {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(5);
    public ServiceInterface callback;
}
