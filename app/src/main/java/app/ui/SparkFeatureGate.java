package app.ui;

import android.content.Context;

/**
 * The setting that has the web cookies mirrored into CookieStorage; off unless the "spark_settings"
 * preferences turn on "replace_cookie_enable".
 */
public final class SparkFeatureGate {
    public static boolean isEnabled() {
        Context context = AppContextHolder2.getContext();
        return context != null && context.getSharedPreferences("spark_settings", Context.MODE_PRIVATE)
                .getBoolean("replace_cookie_enable", false);
    }
}
