/*
 * Maps each observed wallpaper through WallpaperStateMapper and applies the result via
 * applyWallpaper.
 */
package app.ui

suspend fun runWallpaperLaunchCollectFlow(viewModel: WallpaperBinding) {
    TraceLogger.beginSection("Binding@c1e0.launchCollect\$1\$1")
    try {
        // The flag is read once per call, so later config changes take effect only when this
        // function runs again.
        val isEnabled = viewModel.config.isEnabled()
        FlowOperators.derive(WallpaperStateMapper(isEnabled), viewModel.wallpaperStore.observeWallpaper())
            .collect { state -> viewModel.applyWallpaper(state) }
    } finally {
        TraceLogger.endSection("Binding@c1e0.launchCollect\$1\$1")
    }
}
