/*
 * Keeps one untyped object; the reader must cast it to the type it expects.
 */
package app.messaging;

/**
 * Hands a service's object on to the tasks that read it. InstallerChecker expects a PolicyHolder.
 */
public final class ServiceBridge {
    public final Object target;

    public ServiceBridge(Object target) {
        this.target = target;
    }
}
