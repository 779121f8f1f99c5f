/*
 * Runnable that saves one string under a key in a caller-chosen preferences file, or deletes that
 * key when the string is null, within a trace section.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;

public final class StringCacheWriter implements Runnable {
    public final String value;
    public final Context context;
    public final String spName;
    public final String key;

    /**
     * The arguments come in the order context, value, file name, key, which differs from the field
     * order.
     */
    public StringCacheWriter(Context context, String value, String spName, String key) {
        this.value = value;
        this.context = context;
        this.spName = spName;
        this.key = key;
    }

    // A null value removes the key instead of storing it
    public final void save() {
        String v = value;
        if (v == null) {
            SharedPreferences prefs = SharedPrefsProvider.getPreferences(context, spName);
            // Each branch opens its own editor and applies it at once; apply() finishes the disk
            // write in the background.
            prefs.edit().remove(key).apply();
        } else {
            SharedPreferences prefs = SharedPrefsProvider.getPreferences(context, spName);
            prefs.edit().putString(key, v).apply();
        }
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("CacheRepository@34a7.saveString$1");
        try {
            save();
        } catch (Throwable t) {
            // Failures the filter accepts are swallowed and endSection still runs. Others are
            // rethrown without closing the section.
            if (!ExceptionFilter.shouldIgnore(t)) {
                throw t;
            }
        }
        TraceLogger.endSection("CacheRepository@34a7.saveString$1");
    }
}
