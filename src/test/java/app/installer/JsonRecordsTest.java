/*
 * Checks the JSON that SerializedRecord and ItemListJson produce, reading it through the same
 * hidden key strings. The items helper builds an ItemListJson over an included and an excluded
 * list of item writers. It checks the top-level enabled and DEVICE_SECURE entries, then returns
 * the nested object that holds the list name and both groups.
 */
package app.installer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.ItemFilter;
import app.strings.StringCodec;

@RunWith(RobolectricTestRunner.class)
public class JsonRecordsTest {
    private static String hidden(String literal) {
        return StringCodec.decode(StringCodec.parse(literal));
    }

    /**
     * The last constructor argument, true, appears as enabled, and the DEVICE_SECURE value stored
     * in ConfigHolder is written under the flag's name.
     */
    private static JSONObject items(ArrayList included, ArrayList excluded) throws JSONException {
        ConfigHolder configHolder = new ConfigHolder();
        configHolder.store(SecurityFlag.DEVICE_SECURE, false);
        JSONObject object = new ItemListJson(new ItemContext(), configHolder, "list", included, excluded, new ItemFilter(), true).toJson();
        assertTrue(object.getBoolean("enabled"));
        assertFalse(object.getBoolean(SecurityFlag.DEVICE_SECURE.name()));
        return object.getJSONObject(hidden("D21AF9FBBFC6D790AC53A67CB363"));
    }

    @Test
    public void serializedRecordWritesStatusOnlyWhenSet() throws Exception {
        SerializedRecord record = new SerializedRecord();
        record.state = new StateHolder("ready");
        JSONObject object = record.toJson();
        assertEquals("ready", object.getString(hidden("C800FBE6AED0")));
        // The status key is absent, not null, until record.status is set.
        assertFalse(object.has(hidden("CF1DF7F796D0")));

        record.status = 7L;
        assertEquals(7L, record.toJson().getLong(hidden("CF1DF7F796D0")));
    }

    @Test
    public void itemListWritesEachNonEmptyListIntoOneSharedObject() throws Exception {
        ItemSet itemSet = new ItemSet();
        InstallerResult first = new InstallerResult("k", "a");
        itemSet.add(first);
        itemSet.add(null);
        itemSet.add(new InstallerResult("k", "b"));
        itemSet.add(first);
        // Four adds, one of them null and one a repeat of first, leave three writers.
        List<ItemWriter> writers = new ArrayList<>(itemSet.items);
        assertEquals(3, writers.size());

        JSONObject both = items(new ArrayList(writers), new ArrayList(Arrays.asList(new InstallerResult("x", "c"))));
        assertEquals("list", both.getString(hidden("CF0DEAF7")));
        // The two included writers share key k, so their values end up in one array.
        assertEquals("[\"a\",\"b\"]", both.getJSONObject(hidden("D21AFCFD")).getJSONArray("k").toString());
        assertEquals("c", both.getJSONObject(hidden("DD11FBE6AED1DCB09B45A27AAF70DCD96447AC005A")).getString("x"));

        // A null or empty group leaves its key out of the object entirely.
        assertFalse(items(new ArrayList(writers), null).has(hidden("DD11FBE6AED1DCB09B45A27AAF70DCD96447AC005A")));
        assertFalse(items(new ArrayList(), new ArrayList(writers)).has(hidden("D21AFCFD")));
    }

    @Test
    public void itemListWithBothListsEmptyFails() {
        // With nothing on either side, toJson throws instead of writing an empty object.
        assertThrows(JSONException.class, () -> items(new ArrayList(), null));
    }
}
