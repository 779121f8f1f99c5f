/*
 * Stores push counts, one per key, in the preferences held by a PreferenceHolder.
 */
package app.ui;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class PushCountStore {
    public final TimeSource timeSource;
    public final PreferenceHolder store;

    public PushCountStore(PreferenceHolder preferenceHolder, TimeSource timeSource) {
        this.store = preferenceHolder;
        this.timeSource = timeSource;
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    }

    public final void setPushCount(int i, String str) {
        // The key is "push_count_" followed by the given string, for example "push_count_x" for
        // "x". apply writes asynchronously, and a repeated call overwrites the stored count.
        String key = StringBuilderUtils.release(StringBuilderUtils.obtain().append("push_count_").append(str));
        this.store.prefs.edit().putInt(key, i).apply();
    }
}
