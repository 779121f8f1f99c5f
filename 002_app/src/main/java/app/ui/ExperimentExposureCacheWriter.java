/*
 * Runnable that replaces the whole SP_EXPERIMENT_EXPOSURE_CACHE preferences file with the given
 * map of exposure strings, within a trace section. run wraps replaceAll so that failures the
 * filter accepts are swallowed and the rest are rethrown.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ExperimentExposureCacheWriter implements Runnable {
    public final Context context;
    public final String spName;
    public final Map exposures;

    public ExperimentExposureCacheWriter(Context context, Map exposures) {
        this.context = context;
        this.spName = "SP_EXPERIMENT_EXPOSURE_CACHE";
        this.exposures = exposures;
    }

    public final void replaceAll() {
        SharedPreferences prefs = SharedPrefsProvider.getPreferences(context, spName);
        SharedPreferences.Editor editor = prefs.edit();
        // Clearing first drops keys that are absent from the new map. An empty map writes no
        // entries after the clear.
        editor.clear().apply();
        Map map = exposures;
        Set keys = map.keySet();
        Iterator iterator = keys.iterator();
        while (iterator.hasNext()) {
            // Keys and values are cast to String, so a map holding any other type throws
            // ClassCastException, which run then passes to the filter.
            String key = (String) iterator.next();
            String value = (String) map.get(key);
            editor.putString(key, value);
        }
        editor.apply();
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("CacheRepository@34a7.replaceAllString$1");
        try {
            replaceAll();
        } catch (Throwable t) {
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("CacheRepository@34a7.replaceAllString$1");
    }
}
