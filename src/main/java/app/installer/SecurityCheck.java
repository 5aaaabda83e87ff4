/*
 * A check that runs against a Context and says whether it is required.
 */
package app.installer;

import android.content.Context;

public interface SecurityCheck {
    void check(Context context);

    boolean isRequired();
}
