/*
 * Reacts to a Boolean signal by deciding whether to start the explore hot-cache manager. A false
 * value only traces. A true value either returns early or falls through to a config check that may
 * call HotCacheDataManager.start.
 */
package app.ui;

public final class HotCacheInitConsumer<T> implements Consumer2 {
    public static final HotCacheInitConsumer INSTANCE = new HotCacheInitConsumer<>();

    @Override
    public final void accept(Object value) {
        TraceLogger.begin("ExploreHotCacheDataManager@1354.initialize$1");
        // The value is unboxed as a Boolean, so a null or non-Boolean value throws here.
        if ((Boolean) value) {
            // The start is skipped only when the switch is on and the foreground check passes
            startHotCache: {
                if ((Boolean) FeatureSwitchLazy.enabled.getValue()) {
                    HotCacheDataManager.INSTANCE.getClass();
                    try {
                        AppEnvironment.INSTANCE.getClass();
                        if (!AppStateUtils.isInForeground(AppEnvironment.getContext())) {
                            break startHotCache;
                        }
                    } catch (Throwable throwable) {
                        // A foreground check that throws is treated like background and leads on
                        // to the config check.
                        break startHotCache;
                    }
                    CacheErrorReporter reporter = CacheErrorReporter.INSTANCE;
                    TraceLogger.end("ExploreHotCacheDataManager@1354.initialize$1");
                    return;
                }
            }
            // Start is skipped only when enable and disEnableHotCache are both true. For example,
            // enable=true with disEnableHotCache=false still starts it.
            if (!HotCacheConfig.getConfig().enable || !HotCacheConfig.getConfig().disEnableHotCache) {
                HotCacheDataManager.INSTANCE.getClass();
                HotCacheDataManager.start();
            }
        }
        TraceLogger.end("ExploreHotCacheDataManager@1354.initialize$1");
    }
}
