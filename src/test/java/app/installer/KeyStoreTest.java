/*
 * Exercises KeyStoreFactory and the two key store wrappers against an in-memory PKCS12 store. The
 * assertions check the error codes carried by KeyStoreException2 as well as the results.
 */
package app.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.security.KeyStore;

import javax.crypto.spec.SecretKeySpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class KeyStoreTest {
    /**
     * load(null, null) initialises an empty store, which setEntry needs first; any secret entry
     * under the alias is enough for the wrappers to find it.
     */
    private static KeyStore storeHolding(String alias) throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        keyStore.load(null, null);
        keyStore.setEntry(alias, new KeyStore.SecretKeyEntry(new SecretKeySpec(new byte[16], "AES")),
                new KeyStore.PasswordProtection("secret".toCharArray()));
        return keyStore;
    }

    @Test
    public void createKeyStoreFailsWithItsOwnCodeWhenTheStoreTypeIsMissing() {
        // The store type that createKeyStore asks for is missing here, so it must fail with code
        // -7772 rather than a plain KeyStoreException.
        KeyStoreException2 exception = assertThrows(KeyStoreException2.class, KeyStoreFactory::createKeyStore);
        assertEquals(-7772, exception.errorCode);
    }

    @Test
    public void wrappersFindAHeldKeyAndFailWithACodeWhenOneCannotBeMade() throws Exception {
        KeyStore keyStore = storeHolding("held");
        LegacyKeyStore legacy = new LegacyKeyStore(KeyStoreFactory.createKeyParams("held"), keyStore);
        StrongKeyStore strong = new StrongKeyStore(KeyStoreFactory.createKeyParams("held"), keyStore);
        assertTrue(legacy.isAvailable());
        assertFalse(legacy.hasSecureLevel());
        assertTrue(strong.isAvailable());
        // A JDK store gives no platform KeyInfo.
        assertEquals(-7773, assertThrows(KeyStoreException2.class, strong::hasSecureLevel).errorCode);

        // For an alias with no entry, StrongKeyStore throws code -7773 from isAvailable instead of
        // returning false.
        StrongKeyStore missing = new StrongKeyStore(KeyStoreFactory.createKeyParams("missing"), keyStore);
        assertEquals(-7773, assertThrows(KeyStoreException2.class, missing::isAvailable).errorCode);
    }
}
