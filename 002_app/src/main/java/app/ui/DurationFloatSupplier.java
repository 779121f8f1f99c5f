/*
 * Returns the seconds since GiftRenderLogger.effectApplyTime as a Float, or 0 when no
 * effect_effect_id parameter is recorded.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DurationFloatSupplier extends LambdaBase implements Function0 {
    public DurationFloatSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GiftRenderLogger.INSTANCE.getClass();
        float f2 = 0.0f;
        if (GiftRenderLogger.params.containsKey("effect_effect_id")) {
            // Example: 2500 ms elapsed gives 2.5; a zero or negative difference leaves the result
            // at 0.
            float seconds = ((System.currentTimeMillis() - GiftRenderLogger.effectApplyTime) * 1.0f) / 1000;
            if (seconds > 0.0f) {
                f2 = seconds;
            }
        }
        return f2;
    }
}
