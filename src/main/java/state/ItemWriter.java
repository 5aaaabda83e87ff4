/*
 * Mutable state with two counted int arrays, three flags and a list; unrelated to the
 * app.installer.ItemWriter interface despite the shared simple name.
 */
package state;

import android.os.Parcelable;

import java.util.ArrayList;

import creators.ParcelCreator;

public final class ItemWriter {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(10);
    public int position;
    public int offset;
    public int firstCount;
    public int[] firstValues;
    public int secondCount;
    public int[] secondValues;
    public boolean firstFlag;
    public boolean secondFlag;
    public boolean thirdFlag;
    public ArrayList items;
}
