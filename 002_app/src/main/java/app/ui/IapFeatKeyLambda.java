/*
 * Lazily supplies the iapFeatKeyMapping from the loaded config cache, for IapSettingsImpl's holder
 * when its lazy mode is negative.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class IapFeatKeyLambda extends LambdaBase implements Function0 {
    public IapFeatKeyLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IapConfigCache iapConfigCache = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.settings.configCache;
        iapConfigCache.ensureLoaded();
        return iapConfigCache.data.iapFeatKeyMapping;
    }
}
