/*
 * Intercepts a click on one keyframe image. When the touched view is its image, it builds a
 * "click_chapter" event for the aweme, the source's frames and this index. It attaches track
 * context from the nearest tagged ancestor, dispatches the event and returns the request with a
 * progress override at the point's start. Clicks on other views pass the request through
 * unchanged.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint

class IntentKeyframeClickInterceptor(
    @JvmField val imageView: ImageView,
    @JvmField val aweme: Aweme,
    @JvmField val updateInfo: CoverSource2,
    @JvmField val indexInLabel: Int,
    @JvmField val videoDurationMs: Float?,
    @JvmField val point: SearchKeyFramePoint,
) : ArityLambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val touchedView = p1 as View?
        var data = p2 as CardRequest
        if (touchedView == imageView) {
            val bi = CommentWithKeyFrameBi(
                aweme,
                (updateInfo as DisplayKeyframesAtIntentAnchor).frames,
                "click_chapter",
                indexInLabel,
            )
            // No tagged ancestor means both the view and the context passed on are null.
            val pendingBy = IntentKeyframeCommentWrapper.findViewWithReason(touchedView)
            val context = pendingBy?.AppContext()
            TrackContextHelper.setPendingTrackContext(bi, pendingBy, aweme, context, false)
            bi.dispatch()
            var progressOverride: Float? = null
            val durationMs = videoDurationMs
            if (durationMs != null) {
                // Start 12 with duration 48000 gives 0.25. An unknown duration sets the override
                // to null, and a point without a start time throws at the !!.
                progressOverride = point.secondStart!! * 1000.0f / durationMs
            }
            data = data.copy(progressOverride = progressOverride)
        }
        return data
    }
}
