/*
 * Two static pass-through methods; the event code sends its action, extra key and event names
 * through both.
 */
package app.strings;

/**
 * Carries the hidden strings. parse and decode hand the text back exactly as it is written, so
 * decode(parse(s)) gives s: there is no key and nothing is decoded.
 */
public final class StringCodec {
    public static String parse(String string) {
        return string;
    }

    public static String decode(String string) {
        return string;
    }
}
