/*
 * Base for checks that run in the background and report to an AutoInitController; reportResult and
 * sendStatus only forward to it.
 */
package app.messaging;

import android.content.Context;
import android.content.pm.PackageInfo;

import app.installer.CheckResult;
import app.installer.PackageVisitor;

/**
 * A background check. Results and statuses go to the controller that started it.
 */
public abstract class TaskBase {
    public final AutoInitController controller;

    public TaskBase(AutoInitController autoInitController) {
        this.controller = autoInitController;
    }

    public abstract boolean isRequired();

    public abstract void run(Context context);

    public final void reportResult(String name, CheckResult result) {
        this.controller.onResult(name, result);
    }

    public final void sendStatus(int status, String name) {
        this.controller.onStatus(status, name);
    }

    /**
     * Visits every installed package. A failure stops the scan and is kept in the result as a
     * warning; what was flagged before it stays.
     */
    public static CheckResult visitPackages(PackageVisitor packageVisitor) {
        try {
            // Flags 0 asks for the basic PackageInfo of every package. The catch covers both
            // listing and visiting, so a failure on the third of five packages keeps what the
            // first two flagged and sets the warning.
            for (PackageInfo packageInfo : packageVisitor.packageManager.getInstalledPackages(0)) {
                packageVisitor.visit(packageInfo);
            }
        }
        catch (RuntimeException exception) {
            // The returned result shares the visitor's results set, so reusing the visitor adds to
            // earlier items.
            return new CheckResult(packageVisitor.results, exception);
        }
        return new CheckResult(packageVisitor.results, null);
    }
}
