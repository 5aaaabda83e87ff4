/*
 * Mutable state of a position, an offset and one toggle; CREATOR uses index 8.
 */
package state;

import android.os.Parcelable;

import creators.ParcelCreator;

public final class ToggleState {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(8);
    public int position;
    public int offset;
    public boolean toggled;
}
