/*
 * Runnable that stores a set of strings under the given key in the SP_EXPERIMENT_CACHE preferences
 * file, with the write wrapped in a trace section.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public final class ExperimentStringSetCacheWriter implements Runnable {
    public final Context context;
    public final String spName;
    public final String key;
    public final Set values;

    public ExperimentStringSetCacheWriter(Context context, String key, Set values) {
        this.context = context;
        this.spName = "SP_EXPERIMENT_CACHE";
        this.key = key;
        this.values = values;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("CacheRepository@34a7.saveStringSet$1");
        try {
            SharedPreferences prefs = SharedPrefsProvider.getPreferences(context, spName);
            SharedPreferences.Editor editor = prefs.edit();
            // apply() queues the disk write and returns at once, so run can finish before the set
            // is on disk.
            editor.putStringSet(key, values).apply();
        } catch (Throwable t) {
            // A failure the filter accepts is swallowed, which lets endSection run. Any other
            // failure is rethrown.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("CacheRepository@34a7.saveStringSet$1");
    }
}
