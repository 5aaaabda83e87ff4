/*
 * Serializes a named list of included and excluded items into JSON, added under one key of the
 * object that the base class builds. Each non-null writer writes its fields into a shared object
 * for its side.
 */
package app.installer;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ItemFilter;
import app.strings.StringCodec;

public final class ItemListJson
extends BaseItemJson {
    public final String name;
    public final ArrayList<ItemWriter> includedItems;
    public final ArrayList<ItemWriter> excludedItems;

    static {
        StringCodec.decode(StringCodec.parse("D21AF9FBBFC6D790AC53A67CB363"));
        StringCodec.decode(StringCodec.parse("CF0DEAF7"));
        StringCodec.decode(StringCodec.parse("D21AFCFD"));
        StringCodec.decode(StringCodec.parse("DD11FBE6AED1DCB09B45A27AAF70DCD96447AC005A"));
    }

    public ItemListJson(ItemContext itemContext, ConfigHolder configHolder, String name, ArrayList<ItemWriter> includedItems, ArrayList<ItemWriter> excludedItems, ItemFilter itemFilter, boolean enabled) {
        super(itemContext, configHolder, itemFilter, enabled);
        this.name = name;
        this.includedItems = includedItems;
        this.excludedItems = excludedItems;
    }

    @Override
    public final JSONObject toJson() throws JSONException {
        JSONObject object = super.toJson();
        // At least one of the two lists must be non-null and non-empty; otherwise toJson throws
        // instead of writing an empty entry.
        if ((this.includedItems == null || this.includedItems.isEmpty()) && (this.excludedItems == null || this.excludedItems.isEmpty())) {
            throw new JSONException(StringCodec.decode(StringCodec.parse("F915FEB2BAD1DE919353B867E17EFB9E405BB10B")));
        }
        JSONObject items = new JSONObject();
        if (this.includedItems != null && !this.includedItems.isEmpty()) {
            JSONObject included = new JSONObject();
            // All writers in a list write into the same object, so if two of them use the same
            // key, JSONObject.put keeps only the value written last.
            for (ItemWriter itemWriter : this.includedItems) {
                if (itemWriter != null) {
                    itemWriter.write(included);
                }
            }
            // Each side is added only when its list has items; for example, one included writer
            // and an empty excluded list give an object with the included side and the name only.
            items.put(StringCodec.decode(StringCodec.parse("D21AFCFD")), included);
        }
        if (this.excludedItems != null && !this.excludedItems.isEmpty()) {
            JSONObject excluded = new JSONObject();
            for (ItemWriter itemWriter : this.excludedItems) {
                if (itemWriter != null) {
                    itemWriter.write(excluded);
                }
            }
            items.put(StringCodec.decode(StringCodec.parse("DD11FBE6AED1DCB09B45A27AAF70DCD96447AC005A")), excluded);
        }
        // If name is null, JSONObject.put removes the key, so the name field is left out rather
        // than written as null.
        items.put(StringCodec.decode(StringCodec.parse("CF0DEAF7")), this.name);
        object.put(StringCodec.decode(StringCodec.parse("D21AF9FBBFC6D790AC53A67CB363")), items);
        return object;
    }
}
