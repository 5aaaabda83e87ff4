/*
 * Keeps the installer names array as given, without copying it.
 */
package app.policy;

/**
 * The policy's allow-list of installer package names.
 */
public final class PolicyHolder {
    public final String[] installers;

    public PolicyHolder(String[] installers) {
        this.installers = installers;
    }
}
