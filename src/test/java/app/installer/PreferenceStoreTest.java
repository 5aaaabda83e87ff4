/*
 * Checks PreferenceStore's put, get, contains and clear calls, its reading of entries stored under
 * the plain key, and its removal of a leftover file when it is constructed.
 */
package app.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.strings.StringCodec;

@RunWith(RobolectricTestRunner.class)
public class PreferenceStoreTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Path of the file the constructor removes: a name built from two hidden strings, placed in
     * the parent of the files directory.
     */
    private File leftover() {
        return new File(this.context.getFilesDir().getParent() + BasePreferences.separator
                + StringCodec.decode(StringCodec.parse("EF15F6E1BEC0E6B7AE"))
                + StringCodec.decode(StringCodec.parse("950CF7FE")));
    }

    @Test
    public void storesReadsAndClearsSeveralKeys() {
        PreferenceStore store = new PreferenceStore(this.context);
        store.putValue("first", "1");
        store.putValue("second", "2");
        assertEquals("1", store.getValue("first"));
        assertEquals("2", store.getValue("second"));
        assertTrue(store.containsKey("first"));
        assertFalse(store.containsKey("third"));

        // clearAll removes every key, so both lookups report absence afterwards.
        store.clearAll();
        assertNull(store.getValue("first"));
        assertFalse(store.containsKey("second"));
    }

    @Test
    public void plainKeyIsReadUntilAHashedEntryIsWritten() {
        PreferenceStore store = new PreferenceStore(this.context);
        // Written straight into prefs under the plain key, bypassing putValue.
        store.prefs.edit().putString("legacy", "plain").commit();
        assertEquals("plain", store.getValue("legacy"));
        assertTrue(store.containsKey("legacy"));

        // Once putValue writes the hashed entry, getValue returns it instead of the plain one.
        store.putValue("legacy", "hashed");
        assertEquals("hashed", store.getValue("legacy"));
    }

    @Test
    public void constructorRemovesTheLeftoverFileAndNeverThrows() throws Exception {
        File leftover = leftover();
        assertTrue(leftover.createNewFile());
        new PreferenceStore(this.context);
        assertFalse(leftover.exists());

        // A non-empty directory cannot be deleted: construction still succeeds.
        assertTrue(leftover.mkdir());
        assertTrue(new File(leftover, "child").createNewFile());
        // putValue must still work after the failed delete.
        new PreferenceStore(this.context).putValue("key", "value");
        assertTrue(leftover.exists());
    }
}
