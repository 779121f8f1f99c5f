/*
 * Reads the enable_explore_psp_strategy flag through the version-aware getBooleanForVersion call
 * on each invoke, and ExplorePspStrategyGate wraps it lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PspStrategyFlagProvider extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Boolean.valueOf(SettingsManager2.getSettings().getBooleanForVersion(31744, 2, "enable_explore_psp_strategy", true, false));
    }

    public PspStrategyFlagProvider() {
        super(0);
    }
}
