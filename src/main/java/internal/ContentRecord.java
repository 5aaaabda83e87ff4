/*
 * A flat record of five ints, two longs and two strings, all final, with a ParcelCreator of index
 * 25 as CREATOR.
 */
package internal;

import android.os.Parcelable;

import creators.ParcelCreator;

public final class ContentRecord {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(25);
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final long firstLong;
    public final long secondLong;
    public final String firstString;
    public final String secondString;
    public final int fourthValue;
    public final int fifthValue;

    /**
     * Takes its arguments in field order, with three ints first and two ints last; same-typed
     * arguments swapped by mistake still compile, so callers must match this order exactly.
     */
    public ContentRecord(int firstValue, int secondValue, int thirdValue, long firstLong, long secondLong, String firstString, String secondString, int fourthValue, int fifthValue) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.firstLong = firstLong;
        this.secondLong = secondLong;
        this.firstString = firstString;
        this.secondString = secondString;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }
}
