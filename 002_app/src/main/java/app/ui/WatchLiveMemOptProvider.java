/*
 * Zero-argument Kotlin function that reads the integer setting watch_live_mem_opt_setting from
 * SettingsManager. It falls back to WatchLiveMemOpt.DEFAULT and returns the value boxed as an
 * Integer.
 */
package app.ui;

import com.bytedance.android.live_settings.SettingsManager;
import com.bytedance.android.livesdk.livesetting.watchlive.WatchLiveMemOpt;

import kotlin.jvm.functions.Function0;

public final class WatchLiveMemOptProvider extends LambdaBase implements Function0 {
    public WatchLiveMemOptProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager settings = SettingsManager.INSTANCE;
        String key = "watch_live_mem_opt_setting";
        int defaultValue = WatchLiveMemOpt.DEFAULT;
        int value = settings.getIntValue(key, defaultValue);
        return Integer.valueOf(value);
    }
}
