/*
 * Serializes a required state and an optional numeric status into a JSON object with two fields.
 */
package app.installer;

import org.json.JSONException;
import org.json.JSONObject;

import app.strings.StringCodec;
import app.support.EventDispatcher;

public final class SerializedRecord {
    public StateHolder state;
    public Long status;

    static {
        EventDispatcher.preload("C800FBE6AED0", "CF1DF7F796D0");
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject object = new JSONObject();
        // state must be set before toJson is called, or this line throws NullPointerException;
        // only its string form is stored.
        object.put(StringCodec.decode(StringCodec.parse("C800FBE6AED0")), this.state.toString());
        // A null status is left out of the object rather than written as null.
        if (this.status != null) {
            object.put(StringCodec.decode(StringCodec.parse("CF1DF7F796D0")), this.status);
        }
        return object;
    }
}
