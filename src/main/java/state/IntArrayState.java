/*
 * Mutable state holding a position, an offset, a flag and an int array; CREATOR uses index 9.
 */
package state;

import android.os.Parcelable;

import creators.ParcelCreator;

public final class IntArrayState {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(9);
    public int position;
    public int offset;
    public boolean flag;
    public int[] values;
}
