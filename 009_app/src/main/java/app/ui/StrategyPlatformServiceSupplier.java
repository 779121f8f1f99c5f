/*
 * Performs the same pluggable lookup for the strategy platform service on every invoke and returns
 * it unchanged. It can be null when no implementation is registered.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService;

import kotlin.jvm.functions.Function0;

public final class StrategyPlatformServiceSupplier extends Lambda implements Function0<IStrategyPlatformService> {
    @Override // kotlin.jvm.functions.Function0
    public final IStrategyPlatformService invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IStrategyPlatformService.class);
    }

    public StrategyPlatformServiceSupplier() {
        super(0);
    }
}
