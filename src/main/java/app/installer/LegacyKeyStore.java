/*
 * Makes sure the key for one alias exists in a KeyStore, generating it on demand from KeyParams;
 * the generator comes from the store's own provider so that a new key is created in that same
 * store.
 */
package app.installer;

import android.security.keystore.KeyGenParameterSpec;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.crypto.KeyGenerator;

import app.common.KeyParams;

/**
 * Wraps the platform key store for one alias. Every store failure becomes a KeyStoreException2
 * with code -7773.
 */
public class LegacyKeyStore {
    public final KeyParams keyParams;
    public final KeyStore keyStore;

    public LegacyKeyStore(KeyParams keyParams, KeyStore keyStore) {
        this.keyParams = keyParams;
        this.keyStore = keyStore;
    }

    /**
     * True when the store holds the alias's key. A missing key is made from the KeyParams first.
     */
    public boolean isAvailable()
    throws KeyStoreException2 {
        try {
            // Only a missing alias triggers generation, so an existing key is kept and repeated
            // calls do not generate again.
            if (!this.keyStore.containsAlias(this.keyParams.alias)) {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(this.keyParams.algorithm, this.keyStore.getProvider());
                // purposes goes in as the builder's bit set; blockMode and padding each fill a
                // one-element list.
                keyGenerator.init(new KeyGenParameterSpec.Builder(this.keyParams.alias, this.keyParams.purposes)
                        .setBlockModes(this.keyParams.blockMode)
                        .setEncryptionPaddings(this.keyParams.padding)
                        .build());
                keyGenerator.generateKey();
            }
            // Checked again rather than assumed, so the result reports whether the key is really
            // present after generation.
            return this.keyStore.containsAlias(this.keyParams.alias);
        }
        catch (GeneralSecurityException exception) {
            // Covers lookup, generator and initialisation failures alike, so callers see one code
            // for all of them.
            throw new KeyStoreException2(-7773, "key not available", exception);
        }
    }

    /**
     * Below API 31 there is no security level to read.
     */
    public boolean hasSecureLevel()
    throws KeyStoreException2 {
        return false;
    }
}
