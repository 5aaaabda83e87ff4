/*
 * Checks whether the device has a secure lock screen, saves that flag and a separate result flag
 * in the shared config holder, and sends a local event when the device is insecure or when a true
 * result is recorded. check runs only the lock screen test, and recordResult is called on its own.
 */
package app.installer;

import android.app.KeyguardManager;
import android.content.Context;

import app.messaging.LocalBroadcaster;
import app.support.EventDispatcher;
import app.system.ContextHolder;

public final class DeviceSecurityCheck
implements SecurityCheck {
    public final ConfigHolder policy;
    public final LocalBroadcaster broadcaster;
    public final ContextHolder contextHolder;

    static {
        // Registers the same two event keys that checkDeviceSecure and recordResult pass to
        // dispatch.
        EventDispatcher.preload("CB15E9E1B8CCDD81A145B367", "CB0D35BB051CD9A1345A06AF423C449C");
    }

    public DeviceSecurityCheck(ContextHolder contextHolder, ConfigHolder configHolder, LocalBroadcaster localBroadcaster) {
        this.policy = configHolder;
        this.broadcaster = localBroadcaster;
        this.contextHolder = contextHolder;
    }

    public final void checkDeviceSecure() {
        // systemContext is cast straight to KeyguardManager, so it must hold that service object
        // or this line throws ClassCastException.
        boolean deviceSecure = ((KeyguardManager) this.contextHolder.systemContext).isDeviceSecure();
        // The flag is stored before any event is dispatched, so a receiver of the event can
        // already read it.
        this.policy.store(SecurityFlag.DEVICE_SECURE, deviceSecure);
        if (!deviceSecure) {
            EventDispatcher.dispatch("CB15E9E1B8CCDD81A145B367", this.broadcaster, 1);
        }
    }

    public final void recordResult(boolean result) {
        this.policy.store(SecurityFlag.CHECK_RESULT, result);
        if (result) {
            // Dispatched only for a true result and with argument 0, while the insecure device
            // event uses 1.
            EventDispatcher.dispatch("CB0D35BB051CD9A1345A06AF423C449C", this.broadcaster, 0);
        }
    }

    @Override
    public final void check(Context context) {
        // The context argument is not used; the service comes from the holder given at
        // construction.
        this.checkDeviceSecure();
    }

    @Override
    public final boolean isRequired() {
        return false;
    }
}
