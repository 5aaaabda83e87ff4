/*
 * Names the flags ConfigHolder stores; the names become JSON keys in BaseItemJson.
 */
package app.installer;

public enum SecurityFlag {
    DEVICE_SECURE,
    CHECK_RESULT
}
