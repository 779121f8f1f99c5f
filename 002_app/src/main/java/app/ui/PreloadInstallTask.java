/*
 * Shared listener that, on receiving false, schedules ExplorePreloadManager's dispatcher runnable
 * on a lazily obtained Handler 800 ms later. It does nothing if a preload has already started or
 * ExploreSwitchGuard.isLomMemModeEnabled returns true.
 */
package app.ui;

import android.os.Handler;

// com.ss.android.ugc.aweme.explore.performance.preload.ExplorePerfPreloadInit$installBackToFrontPreloadListener$1#accept
public final class PreloadInstallTask<T> implements Consumer2 {
    public static final PreloadInstallTask INSTANCE = new PreloadInstallTask<>();

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("ExplorePerfPreloadInit@1ace.installBackToFrontPreloadListener$1");
        // The argument must be a Boolean. A null value or any other type fails on the cast or the
        // unboxing before the other checks run.
        if (!((Boolean) obj).booleanValue() && !ExplorePreloadManager.preloadStarted.get() && !ExploreSwitchGuard.isLomMemModeEnabled()) {
            LazyValue lazyValue = ExplorePreloadManager.sceneLazy;
            Handler handler = (Handler) lazyValue.getValue();
            PreloadDispatchers backToFrontPreloadRunnable = ExplorePreloadManager.dispatcher;
            // Removing pending posts of the same runnable first means repeated false values
            // replace an earlier scheduled run instead of adding another one.
            handler.removeCallbacks(backToFrontPreloadRunnable);
            ViewUtils.postDelayed(800L, (Handler) lazyValue.getValue(), backToFrontPreloadRunnable);
        }
        TraceLogger.end("ExplorePerfPreloadInit@1ace.installBackToFrontPreloadListener$1");
    }
}
