/*
 * Holds an int, two booleans and two more ints, all final, with a ParcelCreator of index 28 as
 * CREATOR.
 */
package internal;

import android.os.Parcelable;

import creators.ParcelCreator;

public final class FlagsRecord {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(28);
    public final int firstValue;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final int secondValue;
    public final int thirdValue;

    /**
     * Both booleans come between the first and second ints.
     */
    public FlagsRecord(int firstValue, boolean firstFlag, boolean secondFlag, int secondValue, int thirdValue) {
        this.firstValue = firstValue;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
    }
}
