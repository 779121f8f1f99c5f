/*
 * Reads the header preload config from the settings store under "ecom_pdp_header_preload" and
 * falls back to defaultConfig when the store yields null, so callers never get null.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.core.ab.PdpHeaderPreloadConfigData;

public final class PdpHeaderPreloadConfigProvider {
    public static final PdpHeaderPreloadConfigData defaultConfig = new PdpHeaderPreloadConfigData(0, 0, 0, 0, 100);

    public static PdpHeaderPreloadConfigData getPreloadConfig() {
        PdpHeaderPreloadConfigData config = (PdpHeaderPreloadConfigData) SettingsManager.getInstance().getValue(PdpHeaderPreloadConfigData.class, defaultConfig, "ecom_pdp_header_preload", true);
        if (config != null) {
            return config;
        }
        return defaultConfig;
    }
}
