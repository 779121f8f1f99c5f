package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Picks the Vss thresholds: the 2400-based set on 32-bit kernels unless
 * forceVssHigher is set, otherwise the 3000-based set.
 */
public final class VssThresholdsProvider extends LambdaBase implements Function0 {

    public VssThresholdsProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // vssHigherThresholds holds the smaller values, 2400 to 3000, against 3000 to 3600 in the
        // normal set.
        if (!LowMemoryKillConfig.getParameters().forceVssHigher) {
            MemoryThresholds.instance.getClass();
            if (MemoryThresholds.is32BitKernel()) {
                return MemoryThresholds.vssHigherThresholds;
            }
        }
        return MemoryThresholds.vssNormalThresholds;
    }
}
