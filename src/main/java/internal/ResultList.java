/*
 * Holds an int and a raw ArrayList of records, with a ParcelCreator of index 24 as CREATOR.
 */
package internal;

import android.os.Parcelable;
import java.util.ArrayList;

import creators.ParcelCreator;

public final class ResultList {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(24);
    public final int value;
    public final ArrayList records;

    public ResultList(int value, ArrayList records) {
        this.value = value;
        this.records = records;
    }
}
