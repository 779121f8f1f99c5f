package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailViewModel

/**
 * Builds the popup tracking parameters; a failed landing page lookup yields null.
 */
suspend fun popupOpenParamsCoroutine(model: UnifiedStickerDetailViewModel): Map<String, String>? {
    TraceLogger.begin("UnifiedStickerDetailFragment@3f82.trackPopupOpen\$params\$1")
    // Any exception from the lookup becomes null, so the result is null rather than an empty map.
    val landingPage = runCatching {
        model.fetchLandingPage()
    }.getOrNull()
    // For example, a landing page "home" gives {"landing_page" to "home"}.
    val map = landingPage?.let { mapOf(Pair("landing_page", it)) }
    TraceLogger.end("UnifiedStickerDetailFragment@3f82.trackPopupOpen\$params\$1")
    return map
}
