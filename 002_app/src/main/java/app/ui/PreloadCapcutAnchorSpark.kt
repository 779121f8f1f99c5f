package app.ui

import android.content.Context

/** Preloads the CapCut anchor spark page for the given url. */
suspend fun preloadCapcutAnchorSpark(url: String, context: Context) {
    TraceLogger.beginSection("CapcutAnchorSparkPreloadUtil@bde2.initPreloadAndReUseSpark\$1")
    // This runs on the caller's dispatcher, since no context switch happens here.
    LandingPagePreloader.instance.preload(context, url)
    TraceLogger.endSection("CapcutAnchorSparkPreloadUtil@bde2.initPreloadAndReUseSpark\$1")
}
