/*
 * Holds an int, an IBinder, a PendingIntentStatus and two booleans, all final, with a
 * ParcelCreator of index 27 as CREATOR.
 */
package internal;

import android.os.IBinder;
import android.os.Parcelable;
import common.PendingIntentStatus;

import creators.ParcelCreator;

public final class ServiceResponse {
    public static final Parcelable.Creator CREATOR = new ParcelCreator(27);
    public final int value;
    public final IBinder iBinder;
    public final PendingIntentStatus pendingIntentStatus;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * The binder and the status are kept by reference.
     */
    public ServiceResponse(int value, IBinder iBinder, PendingIntentStatus pendingIntentStatus, boolean firstFlag, boolean secondFlag) {
        this.value = value;
        this.iBinder = iBinder;
        this.pendingIntentStatus = pendingIntentStatus;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
    }
}
