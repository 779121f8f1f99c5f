/*
 * Runnable that writes one int under a caller-given key in the CLIENT_EXPERIMENT_CACHE_TAG
 * preferences file, within a trace section.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class IntCacheWriter implements Runnable {
    public final Context context;
    public final String spName;
    public final String key;
    public final int value;

    /**
     * The arguments come in the order context, value, key, with value before key.
     */
    public IntCacheWriter(Context context, int value, String key) {
        this.context = context;
        this.spName = "CLIENT_EXPERIMENT_CACHE_TAG";
        this.key = key;
        this.value = value;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("CacheRepository@34a7.saveInt$1");
        try {
            SharedPreferences prefs = SharedPrefsProvider.getPreferences(context, spName);
            SharedPreferences.Editor editor = prefs.edit();
            // apply() queues the disk write and returns at once.
            editor.putInt(key, value).apply();
        } catch (Throwable t) {
            // Filtered failures are swallowed so endSection still runs; all other failures are
            // rethrown.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("CacheRepository@34a7.saveInt$1");
    }
}
