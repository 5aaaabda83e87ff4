/*
 * Writes one flagged installer name under its key into a JSON object.
 */
package app.installer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One flagged installer. Writers that share a key add to it rather than replace each other.
 */
public final class InstallerResult
implements ItemWriter {
    public final String key;
    public final String installer;

    public InstallerResult(String key, String installer) {
        this.key = key;
        this.installer = installer;
    }

    @Override
    public final void write(JSONObject object) throws JSONException {
        // accumulate turns a repeated key into an array: writing installers a then b under one key
        // gives [a, b].
        object.accumulate(this.key, this.installer);
    }
}
