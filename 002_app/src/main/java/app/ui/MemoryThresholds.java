/*
 * Derives memory threshold sets. The Pss and PssOther sets scale the value from memoryInfoLazy by
 * four factors, each clamped to per-level bounds, while the Vss sets are fixed. kernelMachine
 * feeds the 32-bit kernel check that VssThresholdsProvider uses to pick between the Vss sets.
 * Every derived value is wrapped in a LazyFactory provider.
 */
package app.ui;

import android.os.Build;

import kotlin.text.b0;
import kotlin.text.v;

/**
 * Memory thresholds scaled by the value of {@code memoryInfoLazy}, plus fixed
 * Vss thresholds, and the kernel architecture checks they depend on.
 */
public final class MemoryThresholds {

    public static final MemoryThresholds instance = new MemoryThresholds();

    /**
     * Must yield a Number; scaleThreshold takes its intValue as the base.
     */
    public static final LazyValue memoryInfoLazy = LazyFactory.create(new MemoryInfoProvider());

    public static final LazyValue pssThresholdsLazy = LazyFactory.create(new PssThresholdsProvider());

    public static final LazyValue pssOtherThresholdsLazy = LazyFactory.create(new PssOtherThresholdsProvider());

    /**
     * Chooses between the two fixed Vss sets below.
     */
    public static final LazyValue vssThresholds = LazyFactory.create(new VssThresholdsProvider());

    public static final LazyValue kernelMachine = LazyFactory.create(new KernelMachineProvider());

    /**
     * Scales the memory value, keeping the result at least min and at most max.
     */
    public static final int scaleThreshold(double scale, int min, int max) {
        instance.getClass();
        int memLimit = ((Number) memoryInfoLazy.getValue()).intValue();
        // The cast truncates, then min wins; if min exceeds max, max still wins below. For
        // example, base 4000 with scale 0.2 and bounds 1200..2000 gives 800, which is raised to
        // 1200.
        int scaled = Math.max((int) ((double) memLimit * scale), min);
        if (scaled <= max) {
            return scaled;
        }
        return max;
    }

    public static MemoryThresholdSet createThresholds(String type,
                                                      double normalScale, double stepScale1,
                                                      double stepScale2, double extremeScale,
                                                      int normalMin, int stepMin1,
                                                      int stepMin2, int extremeMin,
                                                      int normalMax, int stepMax1,
                                                      int stepMax2, int extremeMax) {
        // The four levels come in order normal, step one, step two, extreme, and each is scaled
        // and clamped on its own.
        return new MemoryThresholdSet(type,
                scaleThreshold(normalScale, normalMin, normalMax),
                scaleThreshold(stepScale1, stepMin1, stepMax1),
                scaleThreshold(stepScale2, stepMin2, stepMax2),
                scaleThreshold(extremeScale, extremeMin, extremeMax));
    }


    /**
     * Picked for 32-bit kernels unless forceVssHigher is set.
     */
    public static final MemoryThresholdSet vssHigherThresholds =
            new MemoryThresholdSet("Vss", 2400, 2600, 2800, 3000);


    /**
     * Used in every other case.
     */
    public static final MemoryThresholdSet vssNormalThresholds =
            new MemoryThresholdSet("Vss", 3000, 3200, 3400, 3600);


    /**
     * A kernel counts as 32-bit when no 64-bit ABI is supported and the
     * machine name is neither 64-bit nor armv8l/armv8b. Failures yield false.
     */
    public static boolean is32BitKernel() {
        Object result;
        try {
            // Any 64-bit ABI settles the answer without reading kernelMachine.
            if (Build.SUPPORTED_64_BIT_ABIS.length != 0) {
                return false;
            }
            String machine = (String) kernelMachine.getValue();
            // A null machine name, as when uname failed, counts as not 32-bit.
            result = machine != null
                    && !b0.LJJIJIIJI(machine, "64", true)
                    && !v.LJIJJLI(machine, "armv8l", true)
                    && !v.LJIJJLI(machine, "armv8b", true);
            Result2.constructor_impl(result);
        } catch (Throwable th) {
            result = new ResultFailure(th);
            Result2.constructor_impl(result);
        }
        // A caught failure maps to false instead of propagating.
        return (Boolean) (Result2.isFailure_impl(result) ? Boolean.FALSE : result);
    }
}
