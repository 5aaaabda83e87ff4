/*
 * Implemented by results that add themselves to a shared JSON object.
 */
package app.installer;

import org.json.JSONException;
import org.json.JSONObject;

public interface ItemWriter {
    void write(JSONObject object) throws JSONException;
}
