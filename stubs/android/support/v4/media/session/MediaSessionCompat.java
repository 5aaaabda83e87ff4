// Stand-in for the support library's media session types: only the members ParcelCreator uses.
package android.support.v4.media.session;

import android.os.Parcel;
import android.os.ResultReceiver;

public final class MediaSessionCompat {
    public static final class QueueItem {
        public final long queueId;

        /**
         * Reads only the id; the support library reads a media description first.
         */
        public QueueItem(Parcel parcel) {
            this.queueId = parcel.readLong();
        }
    }

    public static final class ResultReceiverWrapper {
        public ResultReceiver b;
    }

    public static final class Token {
        public final Object inner;

        public Token(Object inner) {
            this.inner = inner;
        }
    }
}
