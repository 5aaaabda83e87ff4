/*
 * Bundles the items a scan flagged with the exception that stopped it, if any.
 */
package app.installer;

import java.util.Collection;

/**
 * Errors: the scan flagged items. Warnings: the scan could not complete, and exception says why.
 */
public final class CheckResult {
    public final Collection items;
    public final Exception exception;

    public CheckResult(Collection items, Exception exception) {
        this.items = items;
        this.exception = exception;
    }

    /**
     * Both can be true at once, for a scan that flagged items and then failed.
     */
    public final boolean hasErrors() {
        return !this.items.isEmpty();
    }

    public final boolean hasWarnings() {
        return this.exception != null;
    }
}
