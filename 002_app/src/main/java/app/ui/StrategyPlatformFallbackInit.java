/*
 * Zero-argument initializer that returns the strategy platform service's action context, or
 * DefaultStrategyResolver when the service or its context is null.
 * LightInteractionStrategyResolver uses it for fallbackLazy when its strategyMode is negative.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.strategy.IStrategyPlatformService;

import kotlin.jvm.functions.Function0;

public final class StrategyPlatformFallbackInit extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        IStrategyPlatformService.Companion.getClass();
        IStrategyPlatformService service = StrategyServices.getService();
        Object resolver;
        if (service != null) {
            resolver = service.getActionContext();
            if (resolver != null) {
                return resolver;
            }
        }
        resolver = DefaultStrategyResolver.INSTANCE;
        return resolver;
    }

    public StrategyPlatformFallbackInit() {
        super(0);
    }
}
