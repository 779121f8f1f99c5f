/*
 * Runnable that removes one key from the named SharedPreferences file within a trace section.
 * apply() writes to disk in the background, so the key can remain on disk briefly after run
 * returns.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class CacheKeyRemover implements Runnable {
    public final Context context;
    public final String spName;
    public final String key;

    public CacheKeyRemover(Context context, String spName, String key) {
        this.context = context;
        this.spName = spName;
        this.key = key;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("CacheRepository@34a7.removeKey$1");
        try {
            SharedPreferences prefs = SharedPrefsProvider.getPreferences(context, spName);
            SharedPreferences.Editor editor = prefs.edit();
            editor.remove(key).apply();
        } catch (Throwable t) {
            // Failures the filter accepts are swallowed and the trace section still closes. Any
            // other failure is rethrown before endSection runs.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("CacheRepository@34a7.removeKey$1");
    }
}
