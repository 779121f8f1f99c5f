/*
 * Runnable that stores a JSONObject as text under the key SP_EXPERIMENT_CACHE, in the preferences
 * file of the same name, within a trace section.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONObject;

public final class ExperimentJsonCacheWriter implements Runnable {
    public final Context context;
    public final String spName;
    public final String key;
    public final JSONObject json;

    public ExperimentJsonCacheWriter(Context context, JSONObject json) {
        this.context = context;
        this.spName = "SP_EXPERIMENT_CACHE";
        this.key = "SP_EXPERIMENT_CACHE";
        this.json = json;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("CacheRepository@34a7.saveJSONObject$1");
        try {
            SharedPreferences prefs = SharedPrefsProvider.getPreferences(context, spName);
            SharedPreferences.Editor editor = prefs.edit();
            // SharedPreferences holds only primitives, strings and string sets, so the object is
            // converted to a string before it is stored.
            String value = ViewUtils.jsonToString(json);
            editor.putString(key, value).apply();
        } catch (Throwable t) {
            // Filtered failures are dropped and endSection still runs. Other failures are rethrown
            // and skip it.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("CacheRepository@34a7.saveJSONObject$1");
    }
}
