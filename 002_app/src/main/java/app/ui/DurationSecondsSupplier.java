/*
 * Returns whole seconds since GiftRenderLogger.effectStartTime as a Long, or 0 when no
 * effect_effect_id parameter is recorded.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class DurationSecondsSupplier extends LambdaBase implements Function0 {
    public DurationSecondsSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        GiftRenderLogger.INSTANCE.getClass();
        long j2 = 0L;
        if (GiftRenderLogger.params.containsKey("effect_effect_id")) {
            // Integer division truncates, so 2999 ms gives 2; results of zero or below leave the
            // result at 0.
            long seconds = (System.currentTimeMillis() - GiftRenderLogger.effectStartTime) / 1000;
            if (seconds > 0L) {
                j2 = seconds;
            }
        }
        return j2;
    }
}
