/*
 * Turns an item's enabled state and the security flags held in its ConfigHolder into one JSON
 * object, one boolean per key.
 */
package app.installer;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ItemFilter;

/**
 * Writes the enabled flag and every flag stored in the ConfigHolder.
 */
public abstract class BaseItemJson {
    public final ItemContext itemContext;
    public final ConfigHolder configHolder;
    public final ItemFilter itemFilter;
    public final boolean enabled;

    public BaseItemJson(ItemContext itemContext, ConfigHolder configHolder, ItemFilter itemFilter, boolean enabled) {
        this.itemContext = itemContext;
        this.configHolder = configHolder;
        this.itemFilter = itemFilter;
        this.enabled = enabled;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        object.put("enabled", this.enabled);
        // EnumMap iterates in enum order, so DEVICE_SECURE is written before CHECK_RESULT; each
        // key is the constant's name, and a flag never stored is simply absent.
        for (Map.Entry<SecurityFlag, Boolean> entry : this.configHolder.flags.entrySet()) {
            object.put(entry.getKey().name(), entry.getValue().booleanValue());
        }
        return object;
    }
}
