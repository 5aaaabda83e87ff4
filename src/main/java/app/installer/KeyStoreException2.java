/*
 * The coded exception the key store wrappers throw; both constructors pass the code and message on
 * to CodedException.
 */
package app.installer;

public final class KeyStoreException2
extends CodedException {
    public KeyStoreException2(int errorCode, String message) {
        super(errorCode, message);
    }

    public KeyStoreException2(int errorCode, String message, Exception cause) {
        super(errorCode, message, cause);
    }
}
