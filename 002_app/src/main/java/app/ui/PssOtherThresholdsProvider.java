/*
 * Builds the PssOther set from the memory value; for example, 5000 yields 500, 1000, 1200 and 1400
 * after clamping.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PssOtherThresholdsProvider extends LambdaBase implements Function0 {

    public PssOtherThresholdsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MemoryThresholds.instance.getClass();
        return MemoryThresholds.createThresholds("PssOther", 0.1d, 0.2d, 0.3d, 0.4d, 400, 600, 800, 1000, 800, 1000, 1200, 1400);
    }
}
