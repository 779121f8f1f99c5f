/*
 * Returns the strategy platform service from the pluggable service lookup on each invoke. The
 * result can be null, so callers have to check it, as the action-context provider does.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService;

import kotlin.jvm.functions.Function0;

public final class StrategyPlatformServiceGetter extends Lambda implements Function0<IStrategyPlatformService> {
    @Override // kotlin.jvm.functions.Function0
    public final IStrategyPlatformService invoke() {
        return PluggableExtentionKt.pluggableSpiForReal(IStrategyPlatformService.class);
    }

    public StrategyPlatformServiceGetter() {
        super(0);
    }
}
