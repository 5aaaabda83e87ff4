/*
 * Tests InstallerChecker under Robolectric by installing packages into the shadow PackageManager,
 * each with a chosen flags value, source folder and installer. Each test then runs a whole scan or
 * calls checkInstaller on one package. A whole scan reports in two places that the tests read
 * back: a local broadcast caught by the receiver that checker registers, and the results and
 * statuses kept in the shared AutoInitController under NAME. The allow list of installers goes in
 * through PolicyHolder, so each call to checker builds a fresh checker with its own list.
 */
package app.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.messaging.AutoInitController;
import app.messaging.LocalBroadcaster;
import app.messaging.ServiceBridge;
import app.policy.PolicyHolder;
import app.strings.StringCodec;

@RunWith(RobolectricTestRunner.class)
public class InstallerCheckerTest {
    /**
     * Key under which the controller keeps this checker's result and status, and the value the
     * flagging broadcast carries in one of its string extras.
     */
    private static final String NAME = StringCodec.decode(StringCodec.parse("D615F6E5BAD1DC"));
    /**
     * Allow-list entry that lets a package with a null installer pass, as
     * checkInstallerFlagsInstallersOffTheAllowList shows.
     */
    private static final String NO_INSTALLER = StringCodec.decode(StringCodec.parse("CE1AF1FCB4D4D7"));

    private final Context context = RuntimeEnvironment.getApplication();
    private final PackageManager packageManager = this.context.getPackageManager();
    /**
     * One controller per test instance, so when a test runs two scans, the entries read under NAME
     * are the later scan's.
     */
    private final AutoInitController controller = new AutoInitController();
    /**
     * Filled on the main looper by the receiver that checker registers, and never cleared within a
     * test.
     */
    private final List<Intent> received = new ArrayList<>();

    /**
     * Registers a package with the shadow PackageManager and sets the same name as both initiating
     * and installing source, so a null installer models a package with no known installer. The
     * returned PackageInfo is the object the tests then pass to checkInstaller.
     */
    private PackageInfo install(String name, int flags, String sourceDir, String installer) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        info.applicationInfo.sourceDir = sourceDir;
        shadowOf(this.packageManager).installPackage(info);
        shadowOf(this.packageManager).setInstallSourceInfo(name, installer, installer);
        return info;
    }

    /**
     * Builds a checker whose allow list is the given installers (tests pass none, null or a few),
     * and registers a receiver for the checker's broadcast action so every such intent lands in
     * received.
     */
    private InstallerChecker checker(String... installers) {
        LocalBroadcaster broadcaster = new LocalBroadcaster(this.context);
        broadcaster.localBroadcastManager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                InstallerCheckerTest.this.received.add(intent);
            }
        }, new IntentFilter(StringCodec.decode(StringCodec.parse("EF35D6C19EE0E6ADB07099"))));
        return new InstallerChecker(this.controller, broadcaster, new ServiceBridge(new PolicyHolder(installers)));
    }

    /**
     * Idles the main looper after the scan because LocalBroadcastManager delivers sendBroadcast
     * asynchronously on the main thread; without it, received would still be empty when the
     * assertions run.
     */
    private void runScan(InstallerChecker checker, Context context) {
        checker.run(context);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void runBroadcastsExactlyTheFlaggedPackages() {
        // Four cases: an allowed installer, a different installer, a system app with a different
        // installer, and no installer at all; only the second and fourth should be flagged.
        install("app.allowed", 0, "/data/app/allowed.apk", "store.allowed");
        install("app.sideloaded", 0, "/data/app/sideloaded.apk", "store.other");
        install("app.system", ApplicationInfo.FLAG_SYSTEM, "/system/app/system.apk", "store.other");
        install("app.unknown", 0, "/data/app/unknown.apk", null);
        runScan(checker("store.allowed"), this.context);

        // All flagged packages travel in one broadcast rather than one broadcast each.
        assertEquals(1, this.received.size());
        Intent intent = this.received.get(0);
        assertEquals(NAME, intent.getStringExtra(StringCodec.decode(StringCodec.parse("F23ADCDD84E7F8B0BF"))));
        List<String> flagged = new ArrayList<>();
        // Flagged packages come back as PackageInfo parcelables; the system app is absent even
        // though its installer is not on the list.
        for (Object info : intent.getParcelableArrayListExtra(StringCodec.decode(StringCodec.parse("F635D6C59AF1FCBBB778905C")))) {
            flagged.add(((PackageInfo) info).packageName);
        }
        assertEquals(List.of("app.sideloaded", "app.unknown"), flagged);
        // A scan that flags packages records errors, not warnings.
        CheckResult result = this.controller.results.get(NAME);
        assertTrue(result.hasErrors());
        assertFalse(result.hasWarnings());
    }

    @Test
    public void cleanScanSendsNothingAndFailedScanSendsAWarningStatus() {
        install("app.allowed", 0, "/data/app/allowed.apk", "store.allowed");
        // With only allowed installers the scan sends nothing, records a result without errors and
        // sets no status.
        runScan(checker("store.allowed"), this.context);
        assertTrue(this.received.isEmpty());
        assertFalse(this.controller.results.get(NAME).hasErrors());
        assertNull(this.controller.statuses.get(NAME));

        // A context whose getPackageManager returns null makes the scan fail; that is recorded as
        // a warning with status 1 rather than as an error, and no broadcast goes out.
        runScan(checker("store.allowed"), new ContextWrapper(this.context) {
            @Override
            public PackageManager getPackageManager() {
                return null;
            }
        });
        assertTrue(this.received.isEmpty());
        assertTrue(this.controller.results.get(NAME).hasWarnings());
        assertEquals(Integer.valueOf(1), this.controller.statuses.get(NAME));
    }

    @Test
    public void checkInstallerSkipsSystemAppsAndTheTwoSourceFolders() {
        // No allow list at all, so installer x is flagged unless the package is skipped first.
        InstallerChecker checker = checker();
        // The two folder prefixes checkInstaller skips, each with an apk file name appended.
        String[] skippedDirs = {
            StringCodec.decode(StringCodec.parse("9407E3E1AFC6D4CB9F46A63C")) + "/a.apk",
            StringCodec.decode(StringCodec.parse("9407E3E1AFC6D4CB8E44BF65EC76E5CE25")) + "/b.apk"};
        int i = 0;
        for (String sourceDir : skippedDirs) {
            assertFalse(checker.checkInstaller(this.packageManager, install("app.dir" + i++, 0, sourceDir, "x"), new ItemSet()));
        }
        // FLAG_SYSTEM and FLAG_UPDATED_SYSTEM_APP are each enough to skip a package, and a skipped
        // package adds nothing to the item set.
        for (int flags : new int[]{ApplicationInfo.FLAG_SYSTEM, ApplicationInfo.FLAG_UPDATED_SYSTEM_APP}) {
            ItemSet itemSet = new ItemSet();
            assertFalse(checker.checkInstaller(this.packageManager, install("app.flags" + flags, flags, "/data/app/s.apk", "x"), itemSet));
            assertTrue(itemSet.items.isEmpty());
        }
        // No applicationInfo is not skipped.
        PackageInfo bare = install("app.bare", 0, null, "x");
        // Cleared after installing, so checkInstaller gets a PackageInfo with no applicationInfo
        // and still flags installer x.
        bare.applicationInfo = null;
        assertTrue(checker.checkInstaller(this.packageManager, bare, new ItemSet()));
    }

    @Test
    public void checkInstallerFlagsInstallersOffTheAllowList() throws Exception {
        PackageInfo allowed = install("app.a", 0, "/data/app/a.apk", "store.allowed");
        PackageInfo other = install("app.b", 0, "/data/app/b.apk", "store.other");
        PackageInfo none = install("app.c", 0, "/data/app/c.apk", null);
        // Never installed, so the installer lookup for it fails.
        PackageInfo missing = new PackageInfo();
        missing.packageName = "app.not.installed";

        InstallerChecker checker = checker("store.allowed");
        assertFalse(checker.checkInstaller(this.packageManager, allowed, new ItemSet()));
        assertTrue(checker.checkInstaller(this.packageManager, none, new ItemSet()));
        // A failed lookup is never flagged, even with nothing allowed.
        assertFalse(checker((String[]) null).checkInstaller(this.packageManager, missing, new ItemSet()));
        // With NO_INSTALLER on the allow list, the package with a null installer is no longer
        // flagged.
        assertFalse(checker(NO_INSTALLER).checkInstaller(this.packageManager, none, new ItemSet()));

        // One item set shared by two flagging calls, to see what their writers put into a single
        // JSON object.
        ItemSet itemSet = new ItemSet();
        // With a null allow list even store.allowed is flagged.
        assertTrue(checker((String[]) null).checkInstaller(this.packageManager, allowed, itemSet));
        assertTrue(checker.checkInstaller(this.packageManager, other, itemSet));
        JSONObject object = new JSONObject();
        for (Object writer : itemSet.items) {
            ((ItemWriter) writer).write(object);
        }
        // Both writers add to one array under the same key, in call order, instead of the second
        // replacing the first.
        String key = StringCodec.decode(StringCodec.parse("C801E9E2B2C0D08B8B459F7DB263F4D26649AA0C51C7A1DCCAAE4D04"));
        assertEquals("[\"store.allowed\",\"store.other\"]", object.getJSONArray(key).toString());
    }
}
