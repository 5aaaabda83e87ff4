/*
 * Scans installed packages for apps whose installer is not on the policy's allow list. run passes
 * two sets to a PackageVisitor, gets back a CheckResult, reports it, sends a status for warnings
 * and, for errors, sends a local broadcast carrying the flagged items. checkInstaller handles one
 * package: it skips system apps and apps under two source directory prefixes, looks up the
 * installer and adds an InstallerResult to the item set when that installer is not allowed.
 */
package app.installer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import app.messaging.AutoInitController;
import app.messaging.LocalBroadcaster;
import app.messaging.ServiceBridge;
import app.messaging.TaskBase;
import app.policy.PolicyHolder;
import app.strings.StringCodec;
import app.support.Logger;

public final class InstallerChecker
extends TaskBase {
    public final LocalBroadcaster broadcaster;
    public final ServiceBridge config;

    static {
        StringCodec.decode(StringCodec.parse("D615F6E5BAD1DC"));
    }

    public InstallerChecker(AutoInitController autoInitController, LocalBroadcaster localBroadcaster, ServiceBridge serviceBridge) {
        super(autoInitController);
        this.broadcaster = localBroadcaster;
        this.config = serviceBridge;
    }

    @Override
    public final boolean isRequired() {
        return false;
    }

    @Override
    public final void run(Context context) {
        Logger.logEvent(StringCodec.decode(StringCodec.parse("D81BF4E6BEDBCD")), context);
        // Without the service bridge no allow list can be read, so the scan is skipped and nothing
        // is reported or broadcast.
        if (this.config == null) {
            return;
        }
        LinkedHashSet results = new LinkedHashSet();
        LinkedHashSet parcelableResults = new LinkedHashSet();
        // The visitor fills both sets while walking the packages; only parcelableResults is used
        // after the walk.
        CheckResult result = TaskBase.visitPackages(new PackageVisitor(context.getPackageManager(), this, results, parcelableResults));
        StringCodec.decode(StringCodec.parse("CB11E8F4B4D1D4A69259B578E16C9F9E2A08FE451E89D2935D5C8849CE70A5D1C901FFBEFBD7CB919B1FDC33E137B59E2A08FE18"));
        // The set is copied into an ArrayList because putParcelableArrayListExtra accepts only
        // that type; the LinkedHashSet keeps the order in which the visitor added the items.
        ArrayList flaggedPackages = new ArrayList(parcelableResults);
        StringCodec.decode(StringCodec.parse("C911E9E7B7D7"));
        StringCodec.decode(StringCodec.parse("DF15EEF3"));
        this.reportResult(StringCodec.decode(StringCodec.parse("D615F6E5BAD1DC")), result);
        // Warnings and errors are tested separately, so one result can produce both the status
        // call and the broadcast.
        if (result.hasWarnings()) {
            this.sendStatus(1, StringCodec.decode(StringCodec.parse("D615F6E5BAD1DC")));
        }
        if (result.hasErrors()) {
            Intent intent = new Intent(StringCodec.decode(StringCodec.parse("EF35D6C19EE0E6ADB07099")));
            intent.putExtra(StringCodec.decode(StringCodec.parse("F23ADCDD84E7F8B0BF")), StringCodec.decode(StringCodec.parse("D615F6E5BAD1DC")));
            intent.putParcelableArrayListExtra(StringCodec.decode(StringCodec.parse("F635D6C59AF1FCBBB778905C")), flaggedPackages);
            this.broadcaster.localBroadcastManager.sendBroadcast(intent);
        }
    }

    public final boolean checkInstaller(PackageManager packageManager, PackageInfo packageInfo, ItemSet itemSet) {
        ApplicationInfo applicationInfo = packageInfo.applicationInfo;
        List<String> list = null;
        // system apps, updated system apps and apps whose source directory has either prefix are skipped
        boolean skipped;
        // A null applicationInfo is not skipped: sourceDir is then null, so both prefix tests pass
        // and the package goes on to the installer lookup.
        if (applicationInfo == null || (applicationInfo.flags & (ApplicationInfo.FLAG_SYSTEM | ApplicationInfo.FLAG_UPDATED_SYSTEM_APP)) == 0) {
            String sourceDir = applicationInfo != null ? applicationInfo.sourceDir : null;
            boolean outsideFirst = sourceDir == null
                    || !sourceDir.startsWith(StringCodec.decode(StringCodec.parse("9407E3E1AFC6D4CB9F46A63C")));
            skipped = !(outsideFirst && (sourceDir == null
                    || !sourceDir.startsWith(StringCodec.decode(StringCodec.parse("9407E3E1AFC6D4CB8E44BF65EC76E5CE25")))));
        } else {
            skipped = true;
        }
        if (skipped) {
            return false;
        }
        String packageName = packageInfo.packageName;
        String installer;
        try {
            // getInstallerPackageName is used before Android 11, and from Android 11 on the
            // initiating package from getInstallSourceInfo is used instead.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                installer = packageManager.getInstallerPackageName(packageName);
            } else {
                installer = packageManager.getInstallSourceInfo(packageName).getInitiatingPackageName();
            }
            // A package with no recorded installer gets a fixed placeholder name, which is then
            // checked against the allow list like any other name.
            if (installer == null) {
                installer = StringCodec.decode(StringCodec.parse("CE1AF1FCB4D4D7"));
            }
        }
        catch (Exception exception) {
            // Any lookup failure, such as the package being gone by now, gives a second
            // placeholder that is never flagged.
            installer = StringCodec.decode(StringCodec.parse("DE06E8FDA9"));
        }
        boolean flagged;
        if (!installer.equals(StringCodec.decode(StringCodec.parse("DE06E8FDA9")))) {
            boolean allowed;
            if (this.config != null) {
                // The bridge's target is cast to PolicyHolder, so it must hold one; a null
                // installers array counts as an empty allow list.
                String[] installers = ((PolicyHolder) this.config.target).installers;
                if (installers != null) {
                    list = Arrays.asList(installers);
                }
                allowed = list != null && list.contains(installer);
            } else {
                allowed = false;
            }
            // For example, with an allow list of one store package, a package installed by a file
            // manager is flagged and one installed by that store is not; a null bridge flags every
            // package that reaches this point.
            flagged = !allowed;
        } else {
            flagged = false;
        }
        if (flagged) {
            // Only flagged packages add an item, so the return value and the item set always
            // agree.
            itemSet.add(new InstallerResult(StringCodec.decode(StringCodec.parse("C801E9E2B2C0D08B8B459F7DB263F4D26649AA0C51C7A1DCCAAE4D04")), installer));
            return true;
        }
        return false;
    }
}
