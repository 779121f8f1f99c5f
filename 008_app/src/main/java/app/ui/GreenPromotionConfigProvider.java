/*
 * Loads the green-screen promotion settings, caching them in GreenPromotionConfigCache, then
 * returns a new GreenPromotionResult. Settings are read under the key
 * "greenscreen_promotion_config", with defaultData as the fallback.
 */
package app.ui;

import X._02pH;

import com.ss.android.ugc.aweme.effectcreator.experiments.AMEGreenPromotionOriginalConfigData;

import kotlin.jvm.functions.Function0;

public final class GreenPromotionConfigProvider extends _02pH implements Function0<GreenPromotionResult> {
    public final GreenScreenConfigHost owner;

    @Override
    public final Object invoke() {
        this.owner.getClass();
        AMEGreenPromotionOriginalConfigData data = GreenPromotionConfigCache.cachedData;
        if (data == null) {
            SettingsManager2 settings = SettingsManager2.getInstance();
            Class<AMEGreenPromotionOriginalConfigData> pendingChannelClass = AMEGreenPromotionOriginalConfigData.class;
            AMEGreenPromotionOriginalConfigData fallbackData = GreenPromotionConfigCache.defaultData;
            data = (AMEGreenPromotionOriginalConfigData) settings.getValue(pendingChannelClass, fallbackData, "greenscreen_promotion_config", true);
            // A null result from settings is cached as null, so the next invoke queries settings
            // again while this call falls back to defaultData. A non-null result is cached, and
            // later calls skip settings entirely.
            GreenPromotionConfigCache.cachedData = data;
            if (data == null) {
                data = fallbackData;
            }
        }
        // the outcome of this check is not used
        if (EffectPluginChecker.checkPluginInstalled() && data.enable && data.url.length() != 0) {
            data.containerParameters.length();
        }
        return new GreenPromotionResult();
    }

    public GreenPromotionConfigProvider(GreenScreenConfigHost owner) {
        super(0);
        this.owner = owner;
    }
}
