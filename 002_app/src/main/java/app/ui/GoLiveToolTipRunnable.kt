/*
 * A Runnable that shows a tooltip bubble above a go-live icon in a feed view holder, and shows
 * nothing when the holder is off screen or the icon is detached. It marks the holder as shown,
 * stores the built popup on it, passes the shown flag to onClick and runs onShown when the popup
 * is dismissed.
 */
package app.ui

import android.content.Context
import com.bytedance.android.livesdk.feed.adapter.viewholder.GoLiveViewHolder
import com.bytedance.android.livesdk.livesetting.feed.TopliveLocationGuidanceConfigSetting

class GoLiveToolTipRunnable(
    val holder: GoLiveViewHolder,
    val ivLive: AnimatedImageView,
    val context: Context,
    val text: String,
    val onDismiss: () -> Unit,
    val onClick: (Boolean) -> Unit,
    val onShown: () -> Unit,
) : Runnable {
    fun showToolTip() {
        // When the item is not shown, or the icon has no parent, the holder's dismiss callback is
        // cleared and no tooltip appears.
        if (!holder.itemView.isShown) {
            holder.dismissCallback = null
            return
        }
        if (ivLive.parent == null) {
            holder.dismissCallback = null
            return
        }
        holder.hasShown = true
        val location = IntArray(2)
        ivLive.getLocationOnScreen(location)
        val x =
            location[0] + ivLive.width / 2
        // The anchor is the icon's on-screen centre raised by 16 dp; for example, a 48 by 48 icon
        // at (100, 400) gives x = 124 and y = 424 minus 16 dp in pixels.
        val y = location[1] + ivLive.height / 2 - DimenUtils.roundToInt(DensityUtils4.dpToPx(16))
        PopupBuilder3(context).apply {
            setLocation(x, y)
            config.verticalOffset = DimenUtils.roundToInt(DensityUtils4.dpToPx(16))
            config.position = PopupPosition.TOP
            title = text
            setOnActionClick {
                onDismiss()
            }
            val topLiveBubbleDurationMs = TopliveLocationGuidanceConfigSetting.topLiveBubbleDurationMs()
            config.duration = topLiveBubbleDurationMs
            setOnShowChanged { show ->
                onClick(show)
            }
        }.build().apply {
            setDismissListener({
                onShown()
            }, true)
            show()
            holder.guidanceDialog = this
        }
    }

    override fun run() {
        TraceLogger.beginSection("GoLiveViewHolder@18ac.showGoLiveToolTip$1")
        try {
            showToolTip()
        } catch (t: Throwable) {
            // Throwables the filter treats as ignorable are swallowed, and all others propagate.
            if (!ExceptionFilter.isIgnorable(t)) throw t
        }
        TraceLogger.endSection("GoLiveViewHolder@18ac.showGoLiveToolTip$1")
    }
}
