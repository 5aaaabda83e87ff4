/*
 * Key store wrapper used on Android 12 and later. It judges the key by the security level that its
 * KeyInfo reports and takes availability from the inherited check.
 */
package app.installer;

import android.security.keystore.KeyProperties;

import java.security.KeyStore;

import app.common.KeyParams;

public final class StrongKeyStore
extends BaseKeyStore {
    public StrongKeyStore(KeyParams keyParams, KeyStore keyStore) {
        super(keyParams, keyStore);
    }

    @Override
    public final boolean hasSecureLevel()
    throws KeyStoreException2 {
        // Unknown-but-secure, trusted environment and StrongBox count as secure. Software and any
        // other level do not.
        int securityLevel = this.keyInfo().getSecurityLevel();
        // Reading the level needs the key's KeyInfo, so a failure to get it comes out as
        // KeyStoreException2 rather than a false result.
        return securityLevel == KeyProperties.SECURITY_LEVEL_UNKNOWN_SECURE
                || securityLevel == KeyProperties.SECURITY_LEVEL_TRUSTED_ENVIRONMENT
                || securityLevel == KeyProperties.SECURITY_LEVEL_STRONGBOX;
    }

    @Override
    public final boolean isAvailable()
    throws KeyStoreException2 {
        // Delegates to the inherited checkAvailable without adding anything.
        return this.checkAvailable();
    }
}
