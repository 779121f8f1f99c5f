/*
 * Looks up the strategy platform service through the pluggable service lookup and returns its
 * action context, or null when no implementation is found. The lookup runs again on every invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService;

import kotlin.jvm.functions.Function0;

public final class StrategyPlatformConfigProvider extends Lambda implements Function0<ActionContext> {
    @Override // kotlin.jvm.functions.Function0
    public final ActionContext invoke() {
        IStrategyPlatformService pluggableSpiForReal = PluggableExtentionKt.pluggableSpiForReal(IStrategyPlatformService.class);
        // The lookup can return null, so this check keeps the absent case from throwing.
        if (pluggableSpiForReal != null) {
            return pluggableSpiForReal.getActionContext();
        }
        return null;
    }

    public StrategyPlatformConfigProvider() {
        super(0);
    }
}
