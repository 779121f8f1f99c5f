/*
 * Reads the RTC preload config from settings and falls back to a fixed default.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.plugin.preload.BzDfPreloadCfg;

public final class RtcPreloadConfigHolder {
    public static BzDfPreloadCfg getPreloadConfig() {
        SettingsManager2 settingsManager = SettingsManager2.getInstance();
        Class<BzDfPreloadCfg> clazz = BzDfPreloadCfg.class;
        final BzDfPreloadCfg beanDefault = defaultConfig;
        // The default bean is passed to the settings lookup as well as used below.
        BzDfPreloadCfg bzDfPreloadCfg = settingsManager.getValue(true, "df_rtc_preload_cfg_exp_v2", 31744, clazz, beanDefault, 1);
        BzDfPreloadCfg realVal = bzDfPreloadCfg;
        // A null result from settings is replaced by the default, so callers never get null.
        if (realVal == null) {
            realVal = beanDefault;
        }
        return realVal;
    }

    /**
     * The default config, with all three values set to -1.
     */
    public static final BzDfPreloadCfg defaultConfig = new BzDfPreloadCfg(-1L, -1L, -1L);
}
