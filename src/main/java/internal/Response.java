/*
 * Unlike the other records, its fields are mutable and start unset, so they are filled in after
 * construction.
 */
package internal;

import android.os.Bundle;
import android.os.Parcelable;

import common.Feature;
import creators.ParcelCreator;

public final class Response {
    // Any index outside 0 to 28 builds a Response.
    public static final Parcelable.Creator CREATOR = new ParcelCreator(29);
    public Bundle bundle;
    public Feature[] features;
    public int code;
    public Extras extras;
}
