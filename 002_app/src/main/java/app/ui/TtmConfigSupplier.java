/*
 * Loads the TTMConfig stored under "ttk_ttm_core_configs" from SettingsManager, passing
 * TTMConfigSettings.DEFAULT as the second argument. A null result and any Throwable raised while
 * loading both lead to DEFAULT being returned, so invoke returns null only if DEFAULT itself is
 * null.
 */
package app.ui;

import com.ss.android.ugc.aweme.psp.TTMConfigSettings;

import kotlin.jvm.functions.Function0;

public final class TtmConfigSupplier extends LambdaBase implements Function0 {
    public TtmConfigSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TTMConfigSettings.TTMConfig tTMConfig;
        try {
            SettingsManager settingsManager = SettingsManager.inst();
            tTMConfig = TTMConfigSettings.DEFAULT;
            TTMConfigSettings.TTMConfig loadedConfig = (TTMConfigSettings.TTMConfig) settingsManager.get(TTMConfigSettings.TTMConfig.class, tTMConfig, "ttk_ttm_core_configs", true);
            if (loadedConfig != null) {
                return loadedConfig;
            }
        } catch (Throwable unused) {
            tTMConfig = TTMConfigSettings.DEFAULT;
        }
        return tTMConfig;
    }
}
