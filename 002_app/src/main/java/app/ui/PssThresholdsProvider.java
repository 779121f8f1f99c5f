/*
 * Builds the Pss set from the memory value; for example, 6000 yields 1200, 1800, 2400 and 2600
 * after clamping.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class PssThresholdsProvider extends LambdaBase implements Function0 {

    public PssThresholdsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        MemoryThresholds.instance.getClass();
        return MemoryThresholds.createThresholds("Pss", 0.2d, 0.3d, 0.4d, 0.5d, 1200, 1400, 1600, 1800, 2000, 2200, 2400, 2600);
    }
}
