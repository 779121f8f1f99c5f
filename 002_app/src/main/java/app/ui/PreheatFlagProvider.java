/*
 * Reads the strategy preheat operation experiment as an int, which PreheatCacheImpl compares
 * against 1 and 2 to gate its writes.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PreheatFlagProvider extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return ExperimentSettings.getInstance().getIntValue(31744, 2, "tt_im_enable_strategy_preheat_operation", true);
    }

    public PreheatFlagProvider() {
        super(0);
    }
}
