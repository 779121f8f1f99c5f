/*
 * Decides whether the current room should block an action: an interaction ban shows a toast and
 * blocks, and otherwise ExperimentChecker2 supplies the multi-guest permission state.
 */
package app.ui

import com.bytedance.android.livesdk.dataChannel.LiveBanCapabilityChannel
import com.bytedance.android.livesdkapi.depend.model.live.AnchorLevelPermission
import com.bytedance.ies.sdk.datachannel.DataChannel

object CppLockGuard {
    var channel: DataChannel? = null
    fun shouldBlockCppAccess(): Boolean {
        val room = ViewUtils4.getCurrentRoom(channel)
        val cap = channel?.get(LiveBanCapabilityChannel::class.java) as BanCapability?
        if (cap != null && cap.interactionBanned) {
            ToastUtils.show(2131845503)
            return true
        }
        val state = ExperimentChecker2.checkCppAccess(
            channel,
            { level: AnchorLevelPermission -> ToggleState2.fromValue(level.multiGuest) },
            null,
            null,
            ResourceUtils.getString(2131842065),
            false
        )
        // Blocking needs a room whose cppVersion is 1 and a state that is not ON; for cppVersion 2
        // rooms this title keeps checkCppAccessInternal from showing its dialog.
        return room != null &&  room.cppVersion == 1 && state != ToggleState2.ON
    }
}
