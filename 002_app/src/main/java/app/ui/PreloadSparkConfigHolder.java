/*
 * Holds the default OptPreloadSparkConfig, built once with false and 0.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.OptPreloadSparkConfig;

public final class PreloadSparkConfigHolder {
    public static final OptPreloadSparkConfig DEFAULT_CONFIG;

    static {
        DEFAULT_CONFIG = new OptPreloadSparkConfig(false, 0);
    }
}
