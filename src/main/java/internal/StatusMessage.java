/*
 * Holds an int and a message, both final, with a ParcelCreator of index 23 as CREATOR.
 */
package internal;

import android.os.Parcelable;

import creators.ParcelCreator;

public final class StatusMessage {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(23);
    public final int value;
    public final String message;

    public StatusMessage(int value, String message) {
        this.value = value;
        this.message = message;
    }
}
