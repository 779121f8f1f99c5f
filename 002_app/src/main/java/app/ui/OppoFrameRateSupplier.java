/*
 * Reads the dynamic frame rate boolean from SettingsStore and returns it boxed, serving as the
 * initializer that the frame rate flag holder wraps lazily.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class OppoFrameRateSupplier extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return SettingsStore.getInstance().getBoolean(31744, "oppo_dynamic_frame_rate", true, false);
    }

    public OppoFrameRateSupplier() {
        super(0);
    }
}
