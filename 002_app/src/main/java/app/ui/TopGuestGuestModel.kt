/*
 * Guest-side top-guest model with its own timer, restarted whenever the guest counts as connected.
 * The connection handler runs once, posted after listener registration. It also runs after each
 * fan-ticket notice while reconnectPending is set, and whenever reconnectRunnable is invoked.
 * destroy sets the end reason before the shared teardown, so any end report it triggers carries
 * "guest_end".
 */
package app.ui

import com.bytedance.android.livesdk.model.message.FanTicketRoomNoticeContent
import com.bytedance.ies.sdk.datachannel.DataChannel

internal class TopGuestGuestModel(dataChannel: DataChannel): TopGuestGamePlayModel (dataChannel) {

    override val logTag = "TopGuestGamePlayGuestModel"

    private var reconnectPending: Boolean = false

    private val _guestTimer = GuestTimerImpl()
    override val guestTimer: GuestTimer
        get() = _guestTimer

    private val taskRunner = TaskRunner()
    val reconnectRunnable: () -> Unit = {
        onGuestConnected(System.currentTimeMillis())
    }

    override fun onFanTicketNotice(notice: FanTicketRoomNoticeContent) {
        super.onFanTicketNotice(notice)
        if (reconnectPending) {
            onGuestConnected(System.currentTimeMillis())
        }
    }

    override fun registerListeners() {
        super.registerListeners()
        taskRunner.post {
            onGuestConnected(System.currentTimeMillis())
        }
    }

    override fun destroy() {
        // Must precede super.destroy, which reads endReason when reporting a game still in status
        // 1.
        endReason = "guest_end"
        super.destroy()
        taskRunner.cancel()
    }

    // 连麦连接后开始计时
    private fun onGuestConnected(now: Long) {
        // Clears the pending flag first, so a later notice does not trigger a second connect.
        reconnectPending = false
        guestTimer.start(topGuestMeta, "guest_connect")
        // Only while live is the running timer's start moved to the connection time.
        if (liveActiveFlow.value) {
            guestTimer.stage = guestTimer.stage
            if (guestTimer.isRunning()) {
                guestTimer.startTime = now
            }
        }
    }

}
