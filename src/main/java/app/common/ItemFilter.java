/*
 * An empty final class with no state; BaseItemJson keeps one in a field.
 */
package app.common;

public final class ItemFilter {
}
