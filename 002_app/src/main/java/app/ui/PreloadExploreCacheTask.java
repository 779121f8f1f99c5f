/*
 * Runnable that preloads Explore cache data and then downloads the videos of the preloaded items,
 * unless low-memory mode is on or the preload cache mode is 0.
 */
package app.ui;

import java.util.List;

// Runnable that preloads the Explore cache and downloads the preloaded Awemes.
public final class PreloadExploreCacheTask implements Runnable {
    public static final PreloadExploreCacheTask INSTANCE = new PreloadExploreCacheTask();

    @Override
    public final void run() {
        TraceLogger.begin("ExplorePerfPreloadInit@1ace.preloadExploreCache$1");
        try {
            // Both gates must pass: low-memory mode off and a non-zero cache mode.
            if (!ExploreSwitchGuard.isLomMemModeEnabled() && PreloadEnabledGate.getPreloadCacheMode() != 0) {
                ExplorePreloadManager.preloadCacheData();
                List awemes = ExplorePreloadManager.loadPreloadedAwemes();
                // A null list means nothing was loaded, so the download is skipped.
                if (awemes != null) {
                    ExplorePreloadManager.downloadVideos(awemes);
                }
            }
        } catch (Throwable t) {
            // Throwables the filter declines are rethrown. Handled ones are dropped, and tracing
            // still ends.
            if (!ExceptionFilter.shouldHandle(t)) {
                throw t;
            }
        }
        TraceLogger.end("ExplorePerfPreloadInit@1ace.preloadExploreCache$1");
    }
}
