/*
 * A layout strategy that drives a stream player's size through a data channel: each size change is
 * posted as a PlayerChangeLayoutParamEvent for observers to apply. It also reads back the real
 * video rect and the video resolution, preferring the live player's reported size over the value
 * held in the channel.
 */
package app.ui

import android.graphics.Rect
import android.view.View
import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.liveinteract.api.event.PlayerChangeLayoutParamEvent
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoSizeChannel
import com.bytedance.android.live.liveinteract.multiguestv3.MultiGuestV3VideoViewRealSizeChannel
import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.dataChannel.PIPModeChangeEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.Pair

class StreamPlayerSizeAdapter(
    val view: View?,
    lifecycleOwner: LifecycleOwner,
    val dataChannel: DataChannel?,
) : LayoutStrategy() {
    init {
        // On each PIP mode change, the view's current size and position are reposted; nothing is
        // sent while view is null. The observer is bound to lifecycleOwner.
        dataChannel?.observe(lifecycleOwner, PIPModeChangeEvent::class.java) {
            if (view != null) {
                val width = view.width
                val height = view.height
                val layoutParams = PlayerLayoutParams(
                    width, height,
                    view.top,
                    view.left,
                    0, false, null, false,
                    "CoHostAudienceRoomStreamPlayer#updateSizeAfterFilter"
                )
                Logger13.log("CoHostAudienceRoomStreamPlayer", "updateSizeAfterFilter, rect = $view")
                dataChannel?.put(PlayerChangeLayoutParamEvent::class.java, layoutParams)
            }
        }
    }

    /**
     * Returns null when the channel or its value is absent.
     */
    override fun getVideoRect(): Rect? {
        return dataChannel?.get(MultiGuestV3VideoViewRealSizeChannel::class.java) as Rect?
    }

    override fun updateSize(
        rect: Rect,
        videoResolution: Pair<Int, Int>
    ) {
        // Size updates are dropped while there is no view.
        if (view != null) {
            val newParams = PlayerLayoutParams(
                rect.width(), rect.height(), rect.top, rect.left,
                rect.right - rect.width(), false, null, false,
                "CoHostAudienceRoomStreamPlayer#updateSizeAfterFilter"
            )
            Logger13.log("CoHostAudienceRoomStreamPlayer", "updateSizeAfterFilter, rect = $rect")
            dataChannel?.put(PlayerChangeLayoutParamEvent::class.java, newParams)
        }
    }

    override fun getResolution(): Pair<Int, Int>? {
        ServiceLocator7.getService(IPullStreamService::class.java)?.getPlayerListener()?.let {
            it.player?.getVideoSize()?.let { size ->
                // width in the low 16 bits, height in the high bits
                val width = size and 0xFFFF
                val height = size shr 16
                return width to height
            }
        }
        // This fallback is used when there is no pull-stream service, listener, player or video
        // size.
        return dataChannel?.get(MultiGuestV3VideoSizeChannel::class.java) as Pair<Int, Int>?
    }

    override fun reset() {
        // Posts -1 by -1 params with the true flag under the reset-to-full-screen tag, then
        // empties videoRect.
        val layoutParams = PlayerLayoutParams(
            -1, -1, 0, 0, 0, true, null, false,
            "MultiHostCrossAdapterImpl#resetToFullScreen"
        )
        dataChannel?.put(PlayerChangeLayoutParamEvent::class.java, layoutParams)
        videoRect.setEmpty()
    }
}
