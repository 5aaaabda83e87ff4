/*
 * Turns a check's id and an int into a local broadcast that receivers pick up by filtering on the
 * same action.
 */
package app.support;

import android.content.Intent;

import app.messaging.LocalBroadcaster;
import app.strings.StringCodec;

/**
 * Sends a check's event as a local broadcast, with the action and name extra that
 * InstallerChecker uses.
 */
public final class EventDispatcher {
    public static final String valueExtra = "value";

    /**
     * Runs each id through the codec and discards the result.
     */
    public static void preload(String... ids) {
        for (String id : ids) {
            StringCodec.decode(StringCodec.parse(id));
        }
    }

    public static void dispatch(String id, LocalBroadcaster localBroadcaster, int value) {
        Intent intent = new Intent(StringCodec.decode(StringCodec.parse("EF35D6C19EE0E6ADB07099")));
        // The id goes in as the name extra, so receivers tell events apart by it and read the int
        // under valueExtra.
        intent.putExtra(StringCodec.decode(StringCodec.parse("F23ADCDD84E7F8B0BF")), StringCodec.decode(StringCodec.parse(id)));
        intent.putExtra(EventDispatcher.valueExtra, value);
        localBroadcaster.localBroadcastManager.sendBroadcast(intent);
    }
}
