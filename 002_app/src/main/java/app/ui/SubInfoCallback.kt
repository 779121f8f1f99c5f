/*
 * Routes the outcome of a sub-info request to the widget, where a response goes straight to
 * handleSubInfoResponse. A failure is logged, and the widget instead observes
 * SubInfoResponseChannel on its data channel, with the widget itself passed as owner.
 */
package app.ui

import com.bytedance.android.livesdk.broadcast.preview.widget.serviceplus.PreviewServicePlusWidget
import com.bytedance.android.livesdk.dataChannel.SubInfoResponseChannel
import com.bytedance.android.livesdk.subscribe.model.GetSubInfoResponse
import kotlin.jvm.internal.AwS568S0100000_34_I1

class SubInfoCallback(
    val widget: PreviewServicePlusWidget
) : SubInfoListener {

    override fun onSubInfoResponse(response: GetSubInfoResponse) {
        widget.handleSubInfoResponse(response)
    }

    override fun onSubInfoFailed(e: Throwable) {
        Logger13.error("PreviewServicePlusWidget", "getSubInfoResponse failed, fallback to SubInfoResponseChannel", e)
        widget.dataChannel.observe(widget, SubInfoResponseChannel::class.java, AwS568S0100000_34_I1(widget, 284))
    }
}
