/*
 * Builds a suspend block that reports a popup click for the fragment's sticker group with the
 * given track info and event name, after the deferred extra params resolve.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

fun trackPopupClick(
    trackInfo: DetailTrackInfo,
    fragment: UnifiedStickerDetailFragment,
    eventName: String,
    extraMap: Deferred<Map<String, String>>
): suspend CoroutineScope.() -> Unit = {
    TraceLogger.enter("UnifiedStickerDetailFragment@3f82.trackPopupClick\$1")
    // The extra params are awaited only after the other arguments are read
    StickerDetailTracker.trackPopupClick(trackInfo, fragment.stickerGroup, eventName, extraMap.await())
    TraceLogger.exit("UnifiedStickerDetailFragment@3f82.trackPopupClick\$1")
}
