package app.ui

import kotlin.jvm.internal.AFwS260S0000000_40_I1

suspend fun runWallpaperLaunchCollect(viewModel: WallpaperBinding) {
    TraceLogger.beginSection("Binding@c1e0.launchCollect\$1\$2")
    try {
        FlowOperators.derive(AFwS260S0000000_40_I1.`get$arr$`(39), viewModel.wallpaperStore.observeWallpaper())
            .collect { state -> viewModel.applyBackground(state) }
    } finally {
        TraceLogger.endSection("Binding@c1e0.launchCollect\$1\$2")
    }
}
