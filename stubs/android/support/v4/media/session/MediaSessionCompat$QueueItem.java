// Stand-in for the support library's media session type, named as ParcelCreator writes it: only the members it uses.
package android.support.v4.media.session;

import android.os.Parcel;

public final class MediaSessionCompat$QueueItem {
    public final long queueId;

    public MediaSessionCompat$QueueItem(Parcel parcel) {
        this.queueId = parcel.readLong();
    }
}
