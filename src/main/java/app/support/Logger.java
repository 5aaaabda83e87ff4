/*
 * Logs an event at info level, tagged with the app's package name.
 */
package app.support;

import android.content.Context;
import android.util.Log;

public final class Logger {
    public static void logEvent(String event, Context context) {
        Log.i(context.getPackageName(), event);
    }
}
