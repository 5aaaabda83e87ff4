// Stand-in for the support library's media session type: only the members ParcelCreator uses.
package android.support.v4.media.session;

import android.os.Parcel;

public final class PlaybackStateCompat {
    public final int state;

    /**
     * Reads only state; the library reads further fields after it.
     */
    public PlaybackStateCompat(Parcel parcel) {
        this.state = parcel.readInt();
    }
}
