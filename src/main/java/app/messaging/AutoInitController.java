/*
 * Collects reports from tasks in two maps keyed by check name; a later report for the same name
 * replaces the earlier one.
 */
package app.messaging;

import java.util.HashMap;

import app.installer.CheckResult;

/**
 * Keeps what the tasks report: the last CheckResult and the last status of each check, by name.
 */
public final class AutoInitController {
    public final HashMap<String, CheckResult> results = new HashMap<>();
    public final HashMap<String, Integer> statuses = new HashMap<>();

    public final void onResult(String name, CheckResult result) {
        this.results.put(name, result);
    }

    /**
     * Takes the status first and the name second, the reverse of onResult.
     */
    public final void onStatus(int status, String name) {
        this.statuses.put(name, status);
    }
}
