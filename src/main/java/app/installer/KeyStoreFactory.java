/*
 * Opens the platform key store and wraps it in the key store class that matches the device's
 * Android version, all of them built from parameters for the same fixed alias. createKeyParams
 * supplies those parameters, and createKeyStore reports any failure to open the store as a
 * KeyStoreException2 with one fixed code.
 */
package app.installer;

import android.os.Build;
import android.security.keystore.KeyProperties;

import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;

import app.common.KeyParams;
import app.strings.StringCodec;
import app.support.EventDispatcher;

public abstract class KeyStoreFactory {
    static {
        EventDispatcher.preload("8845F9F7EC91DFD59803B022F672F1DD3218EC5C0698CBD68FBA4F03DE6BBD96D817AAA2EC9B81DD9C0EE471F021AD8F3B11E7540F9197D58BBA1C54D269B196",
                "FA31C9");
    }

    /**
     * Builds key parameters for the given alias with fixed algorithm settings, for encryption.
     */
    public static KeyParams createKeyParams(String name) {
        return new KeyParams(name, StringCodec.decode(StringCodec.parse("FA31C9")), StringCodec.decode(StringCodec.parse("F836D9")),
                StringCodec.decode(StringCodec.parse("F51BCAF3BFC7D08A99")), KeyProperties.PURPOSE_ENCRYPT);
    }

    public static LegacyKeyStore createKeyStore() throws KeyStoreException2 {
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance(StringCodec.decode(StringCodec.parse("FA1AFEE0B4CADDAF9B4F8567AE65F0")));
            // A KeyStore must be loaded before use; a null parameter loads it without a password
            // or input stream.
            keyStore.load(null);
        }
        catch (KeyStoreException | IOException | CertificateException | NoSuchAlgorithmException exception) {
            // Any of the four checked exceptions is wrapped with code -7772 and the original kept
            // as its cause, so callers handle only one exception type.
            throw new KeyStoreException2(-7772, StringCodec.decode(StringCodec.parse("FE06E8FDA983CE8C975AB333AD78F4DA6346B9457FE2A1")), exception);
        }
        int sdkInt = Build.VERSION.SDK_INT;
        // Android 12 and later get StrongKeyStore, Android 9 to 11 get BaseKeyStore, and older
        // releases get LegacyKeyStore; for example, SDK 29 returns a BaseKeyStore. The declared
        // return type requires both newer classes to extend LegacyKeyStore.
        if (sdkInt >= Build.VERSION_CODES.S) {
            return new StrongKeyStore(KeyStoreFactory.createKeyParams(StringCodec.decode(StringCodec.parse("8845F9F7EC91DFD59803B022F672F1DD3218EC5C0698CBD68FBA4F03DE6BBD96D817AAA2EC9B81DD9C0EE471F021AD8F3B11E7540F9197D58BBA1C54D269B196"))), keyStore);
        }
        if (sdkInt >= Build.VERSION_CODES.P) {
            return new BaseKeyStore(KeyStoreFactory.createKeyParams(StringCodec.decode(StringCodec.parse("8845F9F7EC91DFD59803B022F672F1DD3218EC5C0698CBD68FBA4F03DE6BBD96D817AAA2EC9B81DD9C0EE471F021AD8F3B11E7540F9197D58BBA1C54D269B196"))), keyStore);
        }
        return new LegacyKeyStore(KeyStoreFactory.createKeyParams(StringCodec.decode(StringCodec.parse("8845F9F7EC91DFD59803B022F672F1DD3218EC5C0698CBD68FBA4F03DE6BBD96D817AAA2EC9B81DD9C0EE471F021AD8F3B11E7540F9197D58BBA1C54D269B196"))), keyStore);
    }
}
