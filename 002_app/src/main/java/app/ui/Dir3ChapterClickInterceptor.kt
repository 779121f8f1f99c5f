/*
 * Intercepts a click on one chapter of a chapter panel. When the clicked view is its own, it
 * tracks an "enter" event with the chapter rank, title and the first thumbnail url (or ""). It
 * then returns the request with a progress override at the chapter's start. Any other view gets
 * the request back unchanged.
 */
package app.ui

import android.view.View
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir3PanelAssem

class Dir3ChapterClickInterceptor(
    @JvmField val view: View,
    @JvmField val assem: SearchKeyframeOptDir3PanelAssem,
    @JvmField val index: Int,
    @JvmField val chapterInfo: KeyframeItem2,
    @JvmField val videoDurationMs: Float?,
) : ArityLambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        var db = p2 as CardRequest
        if (p1 == view) {
            assem.keyFrameVM5.track(
                "enter",
                view,
                mapOf(
                    "chapters_type" to "3",
                    "click_chapter_rank" to index.toString(),
                    "click_chapter_title" to chapterInfo.item.title,
                    "click_chapter_url" to ((AssemItemParams.resolve(assem) as SearchItemParams).aweme.video?.bigThumbs?.firstOrNull()?.imgUrls?.firstOrNull() ?: ""),
                ),
            )
            var progress: Float? = null
            // A chapter reaching this path must have a start time; a null one throws here.
            val secondStart = chapterInfo.item.secondStart!!
            if (secondStart >= 0) {
                val duration = videoDurationMs
                if (duration != null) {
                    // Seconds are turned into milliseconds and divided by the duration. Start 30
                    // with duration 120000 gives 0.25. A negative start or an unknown duration
                    // leaves the override null.
                    progress = secondStart * 1000.0f / duration
                }
            }
            db = db.copy(progressOverride = progress)
        }
        return db
    }
}
