/*
 * Ties a lifecycle owner to a data channel for campaign progress refresh events and holds the
 * progress state and job that this link drives. Release undoes all of it.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.CampaignProgressRefreshRequestEvent
import com.bytedance.ies.sdk.datachannel.DataChannel
import kotlin.jvm.internal.AwS525S0100000_22_I1
import kotlin.jvm.internal.AwS546S0100000_12_I1
import kotlinx.coroutines.Job

class ChannelBinding(owner: LifecycleOwner, channel: DataChannel?, previewListener: AwS525S0100000_22_I1) {
    var progressState: CampaignProgressState? = null
    var job: Job? = null
    val channel: DataChannel?
    val owner: LifecycleOwner
    val previewListener: Function0<BannerItem4>
    val listener: AwS546S0100000_12_I1

    init {
        this.channel = channel
        this.owner = owner
        this.previewListener = previewListener
        // The listener is built once and kept in a field, so release can hand the same instance
        // back to the channel.
        listener = AwS546S0100000_12_I1(this, 6)
    }

    // Detaches from the data channel and cancels all pending progress work.
    fun release() {
        val dataChannel: DataChannel? = channel
        // The owner, the event class and the stored listener are passed here. A null channel skips
        // this step.
        dataChannel?.z53(owner, CampaignProgressRefreshRequestEvent::class.java, listener)
        progressState?.run {
            refreshJob?.cancel(null)
            refreshJob = null
            pendingRequests.clear()
            // The version is advanced after the pending requests are cleared, so the cleared state
            // carries a new version number.
            requestVersion += 1L
        }
        // Once both fields are cleared, a second call finds no state or job to cancel.
        progressState = null
        job?.cancel(null)
        job = null
    }
}
