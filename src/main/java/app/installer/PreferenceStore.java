/*
 * Stores string values in shared preferences under Base64 SHA-style digests of their keys, while
 * still reading entries stored under the plain key. The public constructor opens a fixed
 * preference file with a fixed list of keys, deletes a related file beside the files directory and
 * removes one hashed entry; the other constructor lets a subclass choose its own file and keys and
 * skips that cleanup. getValue, containsKey and putValue all go through hashKey, so a key must be
 * hashed the same way each time for lookups to match.
 */
package app.installer;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;

import app.strings.StringCodec;

public class PreferenceStore
extends BasePreferences {
    public static final String[] keys;

    static {
        StringCodec.decode(StringCodec.parse("FA3CD8FAB2F4E0A88D7C93418576D7867A6F9C0248F9B6F08A946F549077F5F3C207E2C79EECD1D59D44EE2E"));
        StringCodec.decode(StringCodec.parse("EF15F6E1BEC0E6B7AE"));
        keys = new String[]{
            StringCodec.decode(StringCodec.parse("D81BF7A3")),
            StringCodec.decode(StringCodec.parse("F81BF7A3")),
            StringCodec.decode(StringCodec.parse("D83BF7A3")),
            StringCodec.decode(StringCodec.parse("F83BF7A3")),
            StringCodec.decode(StringCodec.parse("D81BD7A3")),
            StringCodec.decode(StringCodec.parse("F81BD7A3")),
            StringCodec.decode(StringCodec.parse("D83BD7A3")),
            StringCodec.decode(StringCodec.parse("F83BD7A3")),
            StringCodec.decode(StringCodec.parse("F83BD7A3")),
            StringCodec.decode(StringCodec.parse("D81BF7A0")),
            StringCodec.decode(StringCodec.parse("F81BF7A0")),
            StringCodec.decode(StringCodec.parse("D83BF7A0")),
            StringCodec.decode(StringCodec.parse("F83BF7A0")),
            StringCodec.decode(StringCodec.parse("D81BD7A0")),
            StringCodec.decode(StringCodec.parse("F81BD7A0")),
            StringCodec.decode(StringCodec.parse("D83BD7A0")),
            StringCodec.decode(StringCodec.parse("F83BD7A0")),
            StringCodec.decode(StringCodec.parse("F83BD7A0")),
            StringCodec.decode(StringCodec.parse("D81BF7A1")),
            StringCodec.decode(StringCodec.parse("F81BF7A1")),
            StringCodec.decode(StringCodec.parse("D83BF7A1")),
            StringCodec.decode(StringCodec.parse("F83BF7A1")),
            StringCodec.decode(StringCodec.parse("D81BD7A1")),
            StringCodec.decode(StringCodec.parse("F81BD7A1")),
            StringCodec.decode(StringCodec.parse("D83BD7A1")),
            StringCodec.decode(StringCodec.parse("F83BD7A1")),
            StringCodec.decode(StringCodec.parse("F83BD7A1")),
            StringCodec.decode(StringCodec.parse("D81BF7A6")),
            StringCodec.decode(StringCodec.parse("F81BF7A6")),
            StringCodec.decode(StringCodec.parse("D83BF7A6")),
            StringCodec.decode(StringCodec.parse("F83BF7A6")),
            StringCodec.decode(StringCodec.parse("D81BD7A6")),
            StringCodec.decode(StringCodec.parse("F81BD7A6")),
            StringCodec.decode(StringCodec.parse("D83BD7A6")),
            StringCodec.decode(StringCodec.parse("F83BD7A6")),
            StringCodec.decode(StringCodec.parse("F83BD7A6"))
        };
    }

    public PreferenceStore(Context context) {
        super(context, StringCodec.decode(StringCodec.parse("FA3CD8FAB2F4E0A88D7C93418576D7867A6F9C0248F9B6F08A946F549077F5F3C207E2C79EECD1D59D44EE2E")), keys);
        try {
            // The path is the files directory's parent, the base class separator, a fixed name and
            // a fixed suffix.
            File file = new File(context.getFilesDir().getParent() + BasePreferences.separator
                    + StringCodec.decode(StringCodec.parse("EF15F6E1BEC0E6B7AE"))
                    + StringCodec.decode(StringCodec.parse("950CF7FE")));
            if (file.exists()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // From Android 8, Files.delete throws on failure, which the catch below
                    // absorbs; older releases use File.delete, which returns false instead of
                    // throwing.
                    Files.delete(file.toPath());
                } else if (!file.delete()) {
                    new KeyStoreException2(-7774, StringCodec.decode(StringCodec.parse("F81BEFFEBFCD9E90DE52B37FA463F09E6544BA454EDB97D5DAAE4B0F8439A5C3D218FF")));
                }
            }
        }
        catch (Exception exception) {
            // Any failure while deleting is caught, so construction always goes on to remove the
            // hashed entry below.
            new KeyStoreException2(-7774, StringCodec.decode(StringCodec.parse("FE0CF9F7ABD7D08B9016B266B37EFBD92A47B2011ED980D6D9B95C04893FE0D69B06FFFFB4D5D888D0")), exception);
        }
        String hashedKey = PreferenceStore.hashKey(StringCodec.decode(StringCodec.parse("F315E9FABEC7E6899751A472B572F1")));
        SharedPreferences.Editor editor = this.prefs.edit();
        // The key is hashed before removal because entries are stored under hashed names; apply
        // writes to disk asynchronously.
        editor.remove(hashedKey);
        editor.apply();
    }

    public PreferenceStore(Context context, String name, String[] keys) {
        super(context, name, keys);
    }

    /**
     * The digest is Base64-encoded with NO_WRAP, so stored keys contain no line breaks.
     * If hashing fails, the key is returned unchanged.
     */
    public static String hashKey(String key) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance(StringCodec.decode(StringCodec.parse("E83CDBBFE9968F")));
            key = Base64.encodeToString(messageDigest.digest(key.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        }
        catch (Exception exception) {
        }
        return key;
    }

    public final String getValue(String key) {
        String hashedKey = PreferenceStore.hashKey(key);
        // The hashed entry wins when both forms exist; if the hashed entry is absent, the value
        // stored under the plain key is returned, or null when neither exists.
        if (this.prefs.contains(hashedKey)) {
            return this.prefs.getString(hashedKey, null);
        }
        return this.prefs.getString(key, null);
    }

    public final void clearAll() {
        SharedPreferences.Editor editor = this.prefs.edit();
        // Clears every entry in the file, hashed or plain, not only the listed keys.
        editor.clear();
        editor.apply();
    }

    public final boolean containsKey(String key) {
        // A key stored with a null value counts as absent, because getValue returns null for it.
        return this.getValue(key) != null;
    }

    public final void putValue(String key, String value) {
        String hashedKey = PreferenceStore.hashKey(key);
        SharedPreferences.Editor editor = this.prefs.edit();
        // Writes only the hashed form and leaves any plain key entry in place; that plain entry
        // stays hidden because getValue checks the hashed form first.
        editor.putString(hashedKey, value);
        editor.apply();
    }
}
