package app.ui;

import android.os.Build;

import com.bytedance.i18n.location.api.LocationData;

import delegate.BaseDelegate;

/**
 * Fuzz strategy that applies coordinate fuzzing to valid location data.
 *
 * Applies when the fuzz config is enabled and the data is valid, and either
 * - the legacy fuzz flag is set, the SDK is below Android 12 and {@link BaseDelegate#isAllowed} fails, or
 * - the data is not fuzzed yet and not (precise mode 1 with network available).
 *
 * Data is only transformed when the config mode is 2.
 */
public final class FuzzStrategy implements LocationStrategy2 {

    public final FuzzConfig fuzzConfig;

    public final LocationPipeline pipeline;

    public FuzzStrategy(final FuzzConfig fuzzConfig, final LocationPipeline pipeline) {
        this.fuzzConfig = fuzzConfig;
        this.pipeline = pipeline;
    }

    @Override
    public boolean shouldApply(final LocationContext context) {
        // A disabled config wins over every other condition, including the legacy branch.
        if (!fuzzConfig.enabled) {
            return false;
        }

        final LocationData data = context.data;
        if (data == null || !data.isValid()) {
            return false;
        }

        // Below Android 12 with the legacy flag set and the check failing, always fuzz
        if (pipeline.locationState.legacyFuzzEnabled
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                && !BaseDelegate.isAllowed(pipeline.appContext)) {
            // Returning true here skips the fuzzType check, so already fuzzed data also qualifies.
            return true;
        }

        // Only unfuzzed data, unless precise mode is 1 and the network is available
        final LocationData current = context.data;
        return current != null
                && current.fuzzType == 0
                && !(pipeline.client.getInAppPreciseState() == 1 && pipeline.isNetworkAvailable());
    }

    @Override
    public int priority() {
        // Same priority value as permission_consent; their relative order is not decided here.
        return -1;
    }

    @Override
    public String name() {
        return "fuzz";
    }

    @Override
    public StrategyResult2 process(final LocationContext context) {
        // In modes other than 2, the data is reassigned unchanged and the strategy still passes.
        LocationData fuzzedData = context.data;
        if (fuzzedData != null) {
            // Fuzz only in mode 2
            if (fuzzConfig.mode == 2) {
                fuzzedData = FuzzUtils.fuzz(fuzzedData, fuzzConfig);
            }

            // Logged before the assignment, so "from" shows the incoming data. Outside mode 2,
            // both sides are the same object.
            Logger7.debug("FuzzStrategy", "process: from " + context.data + " to " + fuzzedData);

            // Log fuzz configuration for debugging
            Logger7.verbose("FuzzStrategy", "process through " + fuzzConfig);

            // Store back fuzzed data
            context.data = fuzzedData;
        }

        return StrategyResults.pass(context);
    }
}
