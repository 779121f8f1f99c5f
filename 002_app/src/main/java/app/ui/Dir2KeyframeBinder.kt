/*
 * Binds a list of keyframe points to a two-frame preview row. A null or empty list hides the
 * container. Otherwise the row is shown, both frames get enlarged touch areas and click handlers,
 * and the first point's text, start time and a "+N" count are filled. Both covers are then
 * cleared, and two jobs start in the assem's lifecycle scope: one on IO that loads the covers and
 * one that receives the container. The first frame's handler is given the first point and the
 * video length so a click can target that point's time.
 */
package app.ui

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.search.innerflowpage.SearchKeyFramePoint
import com.ss.android.ugc.aweme.search.pages.result.common.searchvideo.core.protocols.bottomanchors.keyframe.SearchKeyframeOptDir2Assem
import kotlin.jvm.internal.AwS150S0400000_13_I1
import kotlin.jvm.internal.AwS440S0200000_13_I1

class Dir2KeyframeBinder(
    @JvmField val container: View,
    @JvmField val firstFrame: View,
    @JvmField val secondFrame: View,
    @JvmField val firstCover: ImageView,
    @JvmField val secondCover: ImageView,
    @JvmField val contentText: TuxTextView,
    @JvmField val timeText: TuxTextView,
    @JvmField val quantityText: TuxTextView,
) : ArityLambda(2), Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val assem = p1 as SearchKeyframeOptDir2Assem
        val kpList = p2 as List<*>?
        if (kpList != null && !kpList.isEmpty()) {
            VisibilityHelper.setVisibility(0, container)

            val video = (assem.paramsHolder?.params as SearchItemParams).aweme.video
            val videoLength = video?.duration ?: 0
            // A zero or missing duration becomes null rather than 0, so consumers can tell an
            // unknown length apart. For example, 15000 gives 15000f and 0 gives null.
            val videoDurationMs: Float? = if (videoLength > 0) videoLength.toFloat() else null
            val p1Point = kpList.firstOrNull() as SearchKeyFramePoint?

            secondFrame.expand(DpConverter.dp(6))
            assem.holderAbility?.setClickHandler(
                secondFrame,
                ClickHandlerEntry(2, null, AwS440S0200000_13_I1(secondFrame, assem, 7)),
            )

            firstFrame.expand(DpConverter.dp(6))
            assem.holderAbility?.setClickHandler(
                firstFrame,
                ClickHandlerEntry(2, null, AwS150S0400000_13_I1(firstFrame, assem, p1Point, videoDurationMs, 2)),
            )

            firstFrame.isClickable = true
            firstFrame.isFocusable = true
            secondFrame.isClickable = true
            secondFrame.isFocusable = true

            val firstPoint = kpList.firstOrNull() as SearchKeyFramePoint?
            contentText.text = firstPoint?.contentDetails ?: ""
            val secondStart = firstPoint?.secondStart
            // A null or negative start shows as 0. The formatter's second argument is true from
            // 3600 seconds up, so 3725 passes true and 59 passes false.
            val seconds = if (secondStart == null || secondStart < 0) 0 else secondStart
            timeText.text = TimeFormatter.format(seconds, seconds >= 3600)
            // Counts the points beyond the one shown: a list of 4 gives "+3", and a single point
            // gives "+0".
            quantityText.text = "+${kpList.size - 1}"

            val itemParams = assem.paramsHolder?.params as SearchItemParams
            val aweme = itemParams.aweme
            val frameViews = listOf(firstCover, secondCover)
            // Covers are made visible but emptied before the load job starts, so images from a
            // previous bind do not linger while the new ones load.
            for (frame in frameViews) {
                VisibilityHelper.setVisibility(0, frame)
                frame.setImageDrawable(null)
            }

            CoroutineLauncher.launchDefault(
                assem.lifecycleScope,
                IoDispatchers.io,
                null,
                KeyframeCoverLoadJob(assem, aweme, kpList, frameViews, itemParams, null),
                2,
            )
            CoroutineLauncher.launchDefault(
                assem.lifecycleScope,
                null,
                null,
                KeyframeContainerJob(container, assem, null),
                3,
            )
        } else {
            // 8 is View.GONE, so the empty row takes no layout space; the other branch uses 0,
            // View.VISIBLE.
            ViewStateUtils.setVisibility(8, container)
        }
        return Unit
    }
}
