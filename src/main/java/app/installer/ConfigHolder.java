/*
 * One Boolean per SecurityFlag; storing again replaces the old value, and a flag never stored
 * stays absent.
 */
package app.installer;

import java.util.EnumMap;

/**
 * Keeps the last value stored for each SecurityFlag.
 */
public final class ConfigHolder {
    public final EnumMap<SecurityFlag, Boolean> flags = new EnumMap<>(SecurityFlag.class);

    public final void store(SecurityFlag securityFlag, boolean value) {
        this.flags.put(securityFlag, value);
    }
}
