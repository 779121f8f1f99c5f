/*
 * Computes the base memory value for MemoryThresholds.memoryInfoLazy from the resolved app
 * context; scaleThreshold reads the result as a Number.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class MemoryInfoProvider extends LambdaBase implements Function0 {

    public MemoryInfoProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        AppContextHolder3.instance.getClass();
        return StatisticsSettingsFactory.compute(ContextResolver.resolve(AppContextHolder3.getContext()), true);
    }
}
