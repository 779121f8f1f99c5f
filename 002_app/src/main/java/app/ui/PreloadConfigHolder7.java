/*
 * Holds a single ToplivePagePreloadConfig built once at class load with false, 3 and 60.
 */
package app.ui;

import com.ss.android.ugc.aweme.ab.ToplivePagePreloadConfig;

public final class PreloadConfigHolder7 {
    public static final ToplivePagePreloadConfig CONFIG;

    static {
        CONFIG = new ToplivePagePreloadConfig(false, 3, 60);
    }
}
