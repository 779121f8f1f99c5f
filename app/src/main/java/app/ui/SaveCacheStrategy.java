package app.ui;

import com.bytedance.i18n.location.api.LocationData;

import kotlin.jvm.functions.Function0;

/**
 * Cache save strategy - writes location data to cache when applicable.
 *
 * Behavior:
 * - Skips when the constraints provider returns true
 * - Skips invalid data and data with cacheType 1
 * - For cacheType 2, skips when the matching cached entry is valid and not older
 * - Unfuzzed data is saved both as-is and fuzzed; fuzzed data is saved as-is
 */
public final class SaveCacheStrategy implements LocationStrategy2 {

    public final FuzzConfig fuzzConfig;

    public final CacheManager5 cacheManager;

    public final Function0<Boolean> cacheConstraintsProvider;

    public SaveCacheStrategy(
            final FuzzConfig fuzzConfig,
            final CacheManager5 cacheManager,
            final Function0<Boolean> cacheConstraintsProvider
    ) {
        this.fuzzConfig = fuzzConfig;
        this.cacheManager = cacheManager;
        this.cacheConstraintsProvider = cacheConstraintsProvider;
    }

    @Override
    public boolean shouldApply(final LocationContext context) {
        // Skip if disabled by policy
        if (cacheConstraintsProvider.invoke()) {
            // True from the constraints provider turns saving off before the data is inspected.
            return false;
        }

        if (context.data == null) {
            return false;
        }

        if (!context.data.isValid()) {
            return false;
        }

        // cacheType==1 data is not written back
        if (context.data.cacheType == 1) {
            return false;
        }

        // cacheType==2: only save if newer than the cached entry
        if (context.data.cacheType == 2) {
            // Fuzzed data is compared with sqData, and unfuzzed data with spData.
            final boolean useNear = context.data.fuzzType != 0;
            final LocationData existing = useNear ? cacheManager.getCoarseLocation() : cacheManager.getFineLocation();

            // If no valid existing data, definitely save
            if (existing == null || !existing.isValid()) {
                return true;
            }

            // Saves only strictly newer data; an equal timestamp does not save.
            return context.data.timestamp > existing.timestamp;
        }

        // All other cases → save to cache
        return true;
    }

    @Override
    public int priority() {
        // Same priority value as pre-submit.
        return 0;
    }

    @Override
    public String name() {
        return "save_cache";
    }

    @Override
    public StrategyResult2 process(final LocationContext context) {
        if (context.data != null) {
            if (context.data.fuzzType != 0) {
                // Already fuzzed: cache a copy as-is
                cacheManager.setCache(LocationData.copyOf(context.data));
            } else {
                // Not fuzzed: cache a raw copy and a fuzzed copy
                final LocationData rawData = LocationData.copyOf(context.data);
                // Unfuzzed data gets two setCache calls: the raw version first, then the fuzzed
                // one.
                cacheManager.setCache(rawData);
                final LocationData copiedData = LocationData.copyOf(context.data);
                // Calls FuzzUtils.fuzz without the mode 2 check that FuzzStrategy applies, and
                // starts from its own copy call rather than rawData.
                final LocationData fuzzedData = FuzzUtils.fuzz(copiedData, fuzzConfig);
                cacheManager.setCache(fuzzedData);
            }
        }
        return StrategyResults.pass(context);
    }
}
