/*
 * Checks packages one by one and gathers the flagged ones into two sets it shares with its
 * creator, which later reads them as a scan's result.
 */
package app.installer;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.LinkedHashSet;

/**
 * Runs InstallerChecker.checkInstaller on one package at a time. A flagged package's writers go
 * into results and its PackageInfo into parcelableResults.
 */
public final class PackageVisitor {
    public final PackageManager packageManager;
    public final InstallerChecker checker;
    public final LinkedHashSet results;
    public final LinkedHashSet parcelableResults;

    public PackageVisitor(PackageManager packageManager, InstallerChecker installerChecker, LinkedHashSet results, LinkedHashSet parcelableResults) {
        this.packageManager = packageManager;
        this.checker = installerChecker;
        this.results = results;
        this.parcelableResults = parcelableResults;
    }

    public final void visit(PackageInfo packageInfo) {
        // A fresh ItemSet per package keeps one package's writers from being counted for another;
        // they are kept only when the check returns true.
        ItemSet itemSet = new ItemSet();
        if (this.checker.checkInstaller(this.packageManager, packageInfo, itemSet)) {
            // LinkedHashSet keeps first-seen order and drops a writer added twice.
            this.results.addAll(itemSet.items);
            this.parcelableResults.add(packageInfo);
        }
    }
}
