// Stand-in for the support library's media session type, named as ParcelCreator writes it: only the members it uses.
package android.support.v4.media.session;

import android.os.ResultReceiver;

public final class MediaSessionCompat$ResultReceiverWrapper {
    public ResultReceiver b;
}
