package app.text;

public final class PathUtils {
    public static boolean startsWith(String string, String prefix) {
        return string.startsWith(prefix);
    }
}
