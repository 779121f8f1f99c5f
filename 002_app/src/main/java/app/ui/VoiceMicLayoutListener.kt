/*
 * Sizes the preview voice mic list after each global layout from a measure view and the parent's
 * width. It stores the size on the widget and refreshes the layout only when the size changes.
 * Once a positive width is found and the optPreviewWidget setting is on, it removes itself from
 * the view tree observer.
 */
package app.ui

import android.view.View
import android.view.ViewTreeObserver
import com.bytedance.android.livesdk.broadcast.preview.widget.livevoice.PreviewLiveVoiceMicListWidget
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicVoiceChatLayoutSetting
import online.lihon.tiktok.R

class VoiceMicLayoutListener(val widget: PreviewLiveVoiceMicListWidget) : android.view.ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        Logger13.info("PreviewLiveVoiceMicListWidget", "onGlobalLayout")
        val recyclerViewSize = widget.getView()?.let { view ->
            val parent = view.parent as View? ?: return@let Pair(0, 0)
            val measureView = parent.findViewById<View>(R.id.view_for_layout_measure) ?: return@let Pair(0, 0)

            val measureWidth = measureView.width
            val measureHeight = measureView.height
            val parentWidth = parent.width

            (if (measureWidth <= 0 || measureHeight <= 0 || parentWidth <= 0) {
                // Any non-positive dimension gives (0, 0), which keeps the listener attached.
                Pair(0, 0)
            } else {
                // Width stays within height / 1.2 .. height * 1.2 and the parent width
                val maxWidthBySize = (measureHeight / 1.2f).toInt()

                var width = maxWidthBySize.coerceAtLeast(measureWidth)

                width = width.coerceAtMost(minOf(parentWidth, (measureHeight * 1.2f).toInt()))

                // With measure 400x600 and a parent 1000 wide, width = max(500, 400) = 500, capped
                // by min(1000, 720), and height = 416.
                val height = (width / 1.2f).toInt()
                Pair(width, height)
            }).also {
                Logger13.info("voice_chat", "PreviewLiveVoiceMicListWidget_getRecyclerViewSize measureWidth:${measureView.width} measureHeight:${measureView.height} parentWidth:${parent.width} recyclerViewSize:$it")
            }
        } ?: Pair(0, 0)
        // Detaches itself only after it has found a usable width, and only when the setting is on.
        if (recyclerViewSize.first > 0 && LinkmicVoiceChatLayoutSetting.getValue().optPreviewWidget) {
            widget.getView()?.viewTreeObserver?.let {
                it.removeOnGlobalLayoutListener(this@VoiceMicLayoutListener)
                ListenerTracker.onListenerRemoved(
                    it,
                    this@VoiceMicLayoutListener,
                    ViewTreeObserver.OnGlobalLayoutListener::class.java
                )
            }
        }
        // Refreshing only on a change avoids a relayout on every layout pass.
        if (recyclerViewSize != widget.recyclerViewSize) {
            widget.recyclerViewSize = recyclerViewSize
            widget.refreshLayout(widget.layoutData)
        }

    }
}
