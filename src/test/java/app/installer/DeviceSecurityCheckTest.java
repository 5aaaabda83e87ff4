/*
 * Runs DeviceSecurityCheck against Robolectric's shadow KeyguardManager and a ConfigHolder,
 * catching every local broadcast in received, and checks which flag is stored and which event is
 * sent for each input.
 */
package app.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.messaging.LocalBroadcaster;
import app.strings.StringCodec;
import app.support.EventDispatcher;
import app.system.ContextHolder;

@RunWith(RobolectricTestRunner.class)
public class DeviceSecurityCheckTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final KeyguardManager keyguardManager = this.context.getSystemService(KeyguardManager.class);
    private final ConfigHolder configHolder = new ConfigHolder();
    /**
     * Each test method gets a fresh instance, so received and the flags start empty.
     */
    private final List<Intent> received = new ArrayList<>();

    private DeviceSecurityCheck securityCheck() {
        LocalBroadcaster broadcaster = new LocalBroadcaster(this.context);
        // The receiver filters on the same action string EventDispatcher.dispatch uses and is
        // registered before the check exists, so no event can be missed.
        broadcaster.localBroadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                DeviceSecurityCheckTest.this.received.add(intent);
            }
        }, new IntentFilter(StringCodec.decode(StringCodec.parse("EF35D6C19EE0E6ADB07099"))));
        return new DeviceSecurityCheck(new ContextHolder(this.keyguardManager), this.configHolder, broadcaster);
    }

    private String eventName(int index) {
        // Reads the name extra under the key string dispatch writes it with.
        return this.received.get(index).getStringExtra(StringCodec.decode(StringCodec.parse("F23ADCDD84E7F8B0BF")));
    }

    @Test
    public void checkSendsAnEventOnlyWithoutASecureLockScreen() {
        DeviceSecurityCheck securityCheck = securityCheck();
        shadowOf(this.keyguardManager).setIsDeviceSecure(true);
        securityCheck.check(this.context);
        // Local broadcasts are delivered on the main looper, so it must be idled before received
        // is checked; otherwise the empty check would pass even if an event had been sent.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, this.configHolder.flags.get(SecurityFlag.DEVICE_SECURE));
        assertTrue(this.received.isEmpty());

        // The same instance is run again with the lock screen off: the flag is overwritten with
        // false and exactly one event follows.
        shadowOf(this.keyguardManager).setIsDeviceSecure(false);
        securityCheck.check(this.context);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, this.configHolder.flags.get(SecurityFlag.DEVICE_SECURE));
        assertEquals(1, this.received.size());
        assertEquals(StringCodec.decode(StringCodec.parse("CB15E9E1B8CCDD81A145B367")), eventName(0));
        // The default of -1 tells a missing value extra apart from a real 0 or 1.
        assertEquals(1, this.received.get(0).getIntExtra(EventDispatcher.valueExtra, -1));
    }

    @Test
    public void recordResultAlwaysStoresAndSendsOnlyForTrue() {
        DeviceSecurityCheck securityCheck = securityCheck();
        securityCheck.recordResult(false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, this.configHolder.flags.get(SecurityFlag.CHECK_RESULT));
        assertTrue(this.received.isEmpty());

        // After true, the one event carries value 0, unlike the 1 sent by check.
        securityCheck.recordResult(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, this.configHolder.flags.get(SecurityFlag.CHECK_RESULT));
        assertEquals(1, this.received.size());
        assertEquals(StringCodec.decode(StringCodec.parse("CB14EAFA4448CAF18D1F66FA3B592B54")), eventName(0));
        assertEquals(0, this.received.get(0).getIntExtra(EventDispatcher.valueExtra, -1));
    }
}
