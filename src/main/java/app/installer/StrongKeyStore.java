package app.installer;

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
        // Levels -1, 1 and 2 count as secure. 0 and any other value do not.
        int securityLevel = this.keyInfo().getSecurityLevel();
        return securityLevel == -1 || securityLevel == 1 || securityLevel == 2;
    }

    @Override
    public final boolean isAvailable()
    throws KeyStoreException2 {
        return this.checkAvailable();
    }
}
