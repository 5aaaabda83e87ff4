/*
 * An empty final class; BaseItemJson holds one as its itemContext.
 */
package app.installer;

public final class ItemContext {
}
