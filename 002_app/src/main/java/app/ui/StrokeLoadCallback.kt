/*
 * Runs as a callback for loaded stroke items. It first reports the elapsed load time, with
 * isFirstPage sent as the success flag. If the card holder's lifecycle has not reached DESTROYED,
 * it marks the item that matches the first stroke on the current track's AI matting segment as
 * selected. It then posts events to refresh the panel.
 */
package app.ui

import androidx.lifecycle.Lifecycle
import com.bytedance.ies.nle.editor_jni.NLESegmentAIMatting
import com.ss.ugc.android.editor.core.model.StrokeParams

/** 加载完成后上报耗时；页面未销毁时按当前描边恢复选中项 */
class StrokeLoadCallback(
    private val startTime: Long,
    private val cardHolder: CardHolder,
) : (List<StrokeItem>, Boolean) -> Unit {

    override fun invoke(items: List<StrokeItem>, isFirstPage: Boolean) {
        // Elapsed wall-clock milliseconds since startTime, for example 1500 when loading started
        // 1.5 seconds earlier.
        val costMs = System.currentTimeMillis() - startTime
        CutoutReporter.reportLoad(
            segmentType = 0,
            eventName = "load_cutout_stroke_panel",
            recordId = null,
            modelName = null,
            costType = null,
            costMs = costMs,
            success = isFirstPage,
        )
        // Once the page is destroyed, nothing is restored or posted.
        if (cardHolder.lifecycle.currentState != Lifecycle.State.DESTROYED) {
            val matting = NLESegmentAIMatting.dynamicCast(
                cardHolder.getPanelContext()?.getTrackSlot()?.aiMatting?.segment
            )
            val firstStroke = matting?.strokes?.getOrNull(0)
            val strokeNode = firstStroke?.stroke
            val params = JsonCodec.fromJson(firstStroke?.params, StrokeParams::class.java)
            // StrokeItem.EMPTY is used when no item matches the current stroke resource and
            // params.
            val strokeItem = cardHolder.findStrokeItem(items, strokeNode?.resourceId, params) ?: StrokeItem.EMPTY
            // Each item whose resourceId equals the match is replaced by a selected copy of the
            // match. All other items are kept as they are, including their isSelected flag.
            val updateItems = items.map { item ->
                if (item.resourceId == strokeItem.resourceId) {
                    strokeItem.copy(isSelected = true)
                } else {
                    item
                }
            }
            // Adjust params are restored only while the state is enabled. The item update, session
            // reset and loading close are then posted in that order.
            if (cardHolder.getState().isEnabled) {
                cardHolder.post(RestoreStrokeAdjustParamsEvent(cardHolder))
            }
            cardHolder.post(UpdateStrokeEvent(updateItems))
            cardHolder.post(ResetSessionDataEvent)
            cardHolder.post(CloseLoadingEvent)
        }
    }
}
