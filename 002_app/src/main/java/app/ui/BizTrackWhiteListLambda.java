/*
 * Lazily supplies the bizTrackWhiteList entries from the loaded config cache, converted to a set
 * by ListUtils3.toSet, as IapSettingsImpl does on its field path.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class BizTrackWhiteListLambda extends LambdaBase implements Function0 {
    public BizTrackWhiteListLambda() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        IapConfigCache iapConfigCache = ((AppConfigHolder2) ((AppHost) AppHost.getInstance()).getConfigHolder()).config.settings.configCache;
        iapConfigCache.ensureLoaded();
        return ListUtils3.toSet(iapConfigCache.data.bizTrackWhiteList);
    }
}
