/*
 * Passes the fragment's page info and the awaited parameter map, which may be null, to
 * PopupOpenReporter inside one trace section, so the report waits for the parameter lookup.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sticker.df.stickerstore.panel.onclickdetail.unified.UnifiedStickerDetailFragment
import kotlinx.coroutines.Deferred

/**
 * Waits for the popup parameters, then reports the popup-open event.
 */
suspend fun trackPopupOpenCoroutine(tracker: ClickTracker, fragment: UnifiedStickerDetailFragment, paramsDeferred: Deferred<Map<String, String>?>) {
    TraceLogger.begin("UnifiedStickerDetailFragment@3f82.trackPopupOpen\$1")
    PopupOpenReporter.reportPopupOpen(tracker, fragment.pageInfo, paramsDeferred.await())
    TraceLogger.end("UnifiedStickerDetailFragment@3f82.trackPopupOpen\$1")
}
