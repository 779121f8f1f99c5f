/*
 * Lazily supplies the activity delay timestamp from the shared config cache, loading the cache
 * first; IapSettingsImpl wraps it in a holder when its lazy mode is negative.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ActivityDelayLambda extends LambdaBase implements Function0 {
    public ActivityDelayLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IapConfigCache iapConfigCache = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.settings.configCache;
        iapConfigCache.ensureLoaded();
        return iapConfigCache.data.iap_activity_delay_timestamp;
    }
}
