/*
 * Follows the same guest-left and guest-list flow as the anchor invite helper, but for the voice
 * chat anchor widget, which also serves as lifecycleOwner. A guest event that matches the guided
 * user clears inviteShown, reports a click with fixed values, and passes null to p53. The static
 * resetState resets LinkMicManager and hides the guide on VOICE_NO_GUEST seat windows, and it
 * needs no instance. All handlers return early until guidanceAbility is assigned.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.multiguestv3.main.anchor.guidence.IGuidenceAbility
import com.bytedance.android.live.liveinteract.voicechat.main.anchor.VoiceChatAnchorWidget
import com.bytedance.ies.sdk.datachannel.DataChannel

class VoiceChatGuidanceHelper(
    widget: VoiceChatAnchorWidget,
    val dataChannel: DataChannel
) {
    /**
     * The widget itself is used as the lifecycle owner; no separate registry is kept.
     */
    val lifecycleOwner: LifecycleOwner = widget
    val stateLazy = LazyFactory2.create { RoomIdProvider(dataChannel) }
    var guidanceAbility: IGuidenceAbility? = null
    var disposable: Disposable3? = null
    var inviteShown = false

    companion object {
        @JvmStatic
        fun resetState() {
            LinkMicManager.getInstance().reset()
            DataChannelQuery
                .findElements(ElementType.VOICE_NO_GUEST, null)
                .filterIsInstance<ActiveSeatWindow>()
                .forEach { it.hideGuide() }
        }
    }

    fun showGuide(hideInfo: GuideHideInfo?) {
        if (hideInfo == null) return
        val ability = guidanceAbility ?: return
        val guide = ability.getViewModel()?.getState_2()?.info ?: return
        val displayId = ability.getViewModel()?.getState_2()?.showInfo ?: return
        // Reports a fixed count of 8 and false, where the anchor helper derives both from live
        // state.
        ClickTracker10.report(
            8,
            displayId.code,
            guide.roomId,
            hideInfo.code.toString(),
            guide.user,
            false,
            null
        )
    }

    fun onGuestLeft(disconnectReason: Int, userId: Long?) {
        userId ?: return
        val guidedUserId = guidanceAbility?.getViewModel()?.getState_2()?.info?.user?.id
        // guidedUserId is null when no guide is active, so it cannot match the non-null userId.
        if (guidedUserId == userId) {
            if (inviteShown && guidanceAbility?.getViewModel()?.getState_2()?.info?.user != null) {
                inviteShown = false
                showGuide(GuideHideInfo(disconnectReason))
            }
            // Runs for the guided user even when no report was sent.
            guidanceAbility?.getViewModel()?.p53(null)
        }
    }

    fun onGuestListUpdated(guests: List<User>) {
        val ability = guidanceAbility ?: return
        val viewModel = ability.getViewModel() ?: return
        val guide = viewModel.getState_2()?.info ?: return
        val guidedUserId = guide.user?.id ?: return
        // Only react when the guided user is among the guests
        guests.firstOrNull { it.id == guidedUserId } ?: return
        if (inviteShown && guidanceAbility?.getViewModel()?.getState_2()?.info?.user != null) {
            inviteShown = false
            // Uses the fixed reason 2 instead of a disconnect reason.
            showGuide(GuideHideInfo(2))
        }
        guidanceAbility?.getViewModel()?.p53(null)
    }
}
