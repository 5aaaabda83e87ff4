/*
 * Carries the settings LegacyKeyStore reads when it has to generate the key for an alias; every
 * field is final and set once.
 */
package app.common;

/**
 * What a key is made with: its alias, algorithm, block mode, padding and purposes.
 */
public final class KeyParams {
    public final String alias;
    public final String algorithm;
    public final String blockMode;
    public final String padding;
    /**
     * A bit set of key purposes, passed whole to KeyGenParameterSpec.Builder.
     */
    public final int purposes;

    public KeyParams(String alias, String algorithm, String blockMode, String padding, int purposes) {
        this.alias = alias;
        this.algorithm = algorithm;
        this.blockMode = blockMode;
        this.padding = padding;
        this.purposes = purposes;
    }
}
