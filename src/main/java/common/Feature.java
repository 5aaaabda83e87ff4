/*
 * Holds a name, an int and a long, all final, with a ParcelCreator of index 20 as CREATOR.
 */
package common;

import android.os.Parcelable;

import creators.ParcelCreator;

public final class Feature {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(20);
    public final String name;
    public final int number;
    public final long longValue;

    public Feature(String name, int number, long longValue) {
        this.name = name;
        this.number = number;
        this.longValue = longValue;
    }
}
