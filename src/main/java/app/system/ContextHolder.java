/*
 * Keeps one untyped system service; the reader casts it to the type it expects.
 */
package app.system;

/**
 * Holds a system service handed in by the caller. DeviceSecurityCheck expects a KeyguardManager.
 */
public final class ContextHolder {
    public final Object systemContext;

    public ContextHolder(Object systemContext) {
        this.systemContext = systemContext;
    }
}
