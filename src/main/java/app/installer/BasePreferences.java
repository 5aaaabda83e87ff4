/*
 * Opens the named preferences in MODE_PRIVATE, readable only by this app, and keeps the key names
 * given with them.
 */
package app.installer;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * The app's private SharedPreferences of the given name, with the keys it was made for.
 */
public abstract class BasePreferences {
    public static final String separator = File.separator;
    public final SharedPreferences prefs;
    public final String[] keys;

    public BasePreferences(Context context, String name, String[] keys) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // Stored as passed, not copied.
        this.keys = keys;
    }
}
