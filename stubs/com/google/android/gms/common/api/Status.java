// Stand-in for the sign-in library's type, which no registry serves in the form ParcelCreator calls: only the members it uses.
package com.google.android.gms.common.api;

import android.app.PendingIntent;
import common.PendingIntentStatus;

/**
 * Not Parcelable and has no CREATOR, unlike the library's Status.
 */
public final class Status {
    public final int code;
    public final String message;
    public final PendingIntent pendingIntent;
    public final PendingIntentStatus pendingIntentStatus;

    public Status(int code, String message, PendingIntent pendingIntent, PendingIntentStatus pendingIntentStatus) {
        this.code = code;
        this.message = message;
        this.pendingIntent = pendingIntent;
        this.pendingIntentStatus = pendingIntentStatus;
    }
}
