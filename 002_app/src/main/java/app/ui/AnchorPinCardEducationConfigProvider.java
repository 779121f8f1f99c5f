/*
 * Reads the pin card education config from the settings store under a fixed key, and falls back to
 * a built-in default.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.ecommercelive.common.infra.settings.AnchorPinCardEducationConfigItem;

public final class AnchorPinCardEducationConfigProvider {
    /**
     * Shared fallback built from 1000L, 10000L and false. It is passed to the lookup and also
     * returned when the lookup gives null.
     */
    public static final AnchorPinCardEducationConfigItem DEFAULT_CONFIG = new AnchorPinCardEducationConfigItem(1000L, 10000L, false);

    public static AnchorPinCardEducationConfigItem getConfig() {
        AnchorPinCardEducationConfigItem config = SettingsManager.getInstance().getValue("ec_live_anchor_pin_card_education_config", AnchorPinCardEducationConfigItem.class, DEFAULT_CONFIG);
        AnchorPinCardEducationConfigItem defaultConfig = DEFAULT_CONFIG;
        // A null lookup result yields DEFAULT_CONFIG, so getConfig never returns null.
        if (config != null) {
            return config;
        }
        return defaultConfig;
    }
}
