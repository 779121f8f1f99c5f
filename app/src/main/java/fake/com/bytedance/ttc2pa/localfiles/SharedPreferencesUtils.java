/*
 * Stores and reads string values in one private SharedPreferences file through a single shared
 * INSTANCE. Both methods open the same named file, so a value written by saveData under a key is
 * the value loadLocalConfig returns for that key. Any exception is printed and swallowed rather
 * than thrown.
 */
package fake.com.bytedance.ttc2pa.localfiles;

import app.ui.LoggerFactory;

import android.content.Context;
import android.content.SharedPreferences;

import fake.com.bytedance.ttc2pa.utils.Logger;
import fake.runtime.Intrinsics2;

public final class SharedPreferencesUtils {

    public static final String TAG;

    public static final SharedPreferencesUtils INSTANCE;

    public final void saveData(Context context, String key, String data) {
        Intrinsics2.checkNotNullParameter(context, "context");
        Intrinsics2.checkNotNullParameter(key, "key");
        Intrinsics2.checkNotNullParameter(data, "data");
        Logger logger = Logger.INSTANCE;
        // The saved value goes to the debug log in full.
        logger.d(TAG, "data changed, save to sp: " + data);
        try {
            SharedPreferences config = LoggerFactory.getSharedPreferences(
                    context,
                    Context.MODE_PRIVATE,
                    "ttc2pa_main_process_config");
            SharedPreferences.Editor editor = config.edit();
            editor.putString(key, data);
            // apply() queues the write asynchronously instead of blocking the caller as commit()
            // would.
            editor.apply();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Returns "" when the key is absent; it returns null only when opening or reading the
     * preferences throws.
     */
    public final String loadLocalConfig(Context context, String key) {
        Intrinsics2.checkNotNullParameter(context, "context");
        Intrinsics2.checkNotNullParameter(key, "key");
        try {
            SharedPreferences config = LoggerFactory.getSharedPreferences(
                    context,
                    Context.MODE_PRIVATE,
                    "ttc2pa_main_process_config");
            return config.getString(key, "");

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    static {
        // Creates the sole instance eagerly when the class loads.
        SharedPreferencesUtils sharedPreferencesUtils = new SharedPreferencesUtils();
        INSTANCE = sharedPreferencesUtils;
        TAG = SharedPreferencesUtils.class.getSimpleName();
    }
}
