/*
 * Loads the incentive Lynx card config from the incentive_lynx_card_settings key, with
 * IncentiveLynxCardDefaults.defaultConfig as the fallback.
 */
package app.ui;

import com.bytedance.touchpoint.core.experiment.IncentiveLynxCardConfig;

import kotlin.jvm.functions.Function0;

public final class IncentiveLynxCardProvider extends LambdaBase implements Function0 {

    public IncentiveLynxCardProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        SettingsManager2 settings = SettingsManager2.getInstance();
        Class<IncentiveLynxCardConfig> cls = IncentiveLynxCardConfig.class;
        IncentiveLynxCardConfig incentiveLynxCardConfig = IncentiveLynxCardDefaults.defaultConfig;
        Object value = settings.getObject(cls, incentiveLynxCardConfig, "incentive_lynx_card_settings", true);
        // The default is passed to getObject, but a null result is still replaced by it here, so
        // callers get null only if the default itself is null.
        if (value != null) {
            return value;
        }
        return incentiveLynxCardConfig;
    }
}
