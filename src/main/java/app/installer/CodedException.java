/*
 * Base for checked exceptions that carry a numeric error code next to the message; the code is
 * fixed at construction.
 */
package app.installer;

public abstract class CodedException
extends Exception {
    public final int errorCode;

    public CodedException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public CodedException(int errorCode, String message, Exception cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
