/*
 * Adds to LegacyKeyStore a way to read the platform KeyInfo of the alias's key, with store
 * failures reported as KeyStoreException2 code -7773 as in the base class.
 */
package app.installer;

import android.security.keystore.KeyInfo;

import java.security.GeneralSecurityException;
import java.security.Key;
import java.security.KeyStore;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;

import app.common.KeyParams;

public class BaseKeyStore
extends LegacyKeyStore {
    public BaseKeyStore(KeyParams keyParams, KeyStore keyStore) {
        super(keyParams, keyStore);
    }

    public final boolean checkAvailable()
    throws KeyStoreException2 {
        // Calls the base class's isAvailable through super, so an override in a further subclass
        // does not change this result; a missing key is still generated.
        return super.isAvailable();
    }

    /**
     * The platform's KeyInfo of the alias's key.
     */
    public final KeyInfo keyInfo()
    throws KeyStoreException2 {
        try {
            // The key is read with a null password and the factory comes from the store's own
            // provider; this expects the key to exist already, as checkAvailable ensures.
            Key key = this.keyStore.getKey(this.keyParams.alias, null);
            SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(key.getAlgorithm(), this.keyStore.getProvider());
            return (KeyInfo) secretKeyFactory.getKeySpec((SecretKey) key, KeyInfo.class);
        }
        catch (GeneralSecurityException exception) {
            throw new KeyStoreException2(-7773, "key info not available", exception);
        }
    }
}
