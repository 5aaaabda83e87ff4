/*
 * Wraps the process-wide LocalBroadcastManager; its broadcasts stay inside this process and are
 * delivered later on the main looper.
 */
package app.messaging;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Holds the app's LocalBroadcastManager, through which the checks send their events.
 */
public final class LocalBroadcaster {
    public final LocalBroadcastManager localBroadcastManager;

    public LocalBroadcaster(Context context) {
        this.localBroadcastManager = LocalBroadcastManager.getInstance(context);
    }
}
