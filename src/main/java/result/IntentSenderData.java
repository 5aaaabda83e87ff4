/*
 * Holds an IntentSender, an Intent and two ints, all final, with a ParcelCreator of index 7 as
 * CREATOR.
 */
package result;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Parcelable;

import creators.ParcelCreator;

public final class IntentSenderData {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(7);
    public final IntentSender intentSender;
    public final Intent intent;
    public final int firstValue;
    public final int secondValue;

    /**
     * The sender and intent are kept by reference; the two ints follow in the order given.
     */
    public IntentSenderData(IntentSender intentSender, Intent intent, int firstValue, int secondValue) {
        this.intentSender = intentSender;
        this.intent = intent;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }
}
