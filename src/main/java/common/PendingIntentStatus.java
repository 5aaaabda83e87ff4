/*
 * Holds two ints, a PendingIntent and a message, all final, with a ParcelCreator of index 19 as
 * CREATOR; ServiceResponse holds one of these.
 */
package common;

import android.app.PendingIntent;
import android.os.Parcelable;

import creators.ParcelCreator;

public final class PendingIntentStatus {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(19);
    public final int firstValue;
    public final int secondValue;
    public final PendingIntent pendingIntent;
    public final String message;

    public PendingIntentStatus(int firstValue, int secondValue, PendingIntent pendingIntent, String message) {
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.pendingIntent = pendingIntent;
        this.message = message;
    }
}
