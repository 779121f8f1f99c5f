/*
 * Decides how the invite button for a user is shown, and whether the fixed on-mic seat count is
 * full. getInviteState runs its checks in order. A link rank of 2 returns DISCONNECTED first. A
 * missing owner or current user, or no mic control, hides the button. Only the room owner or a
 * link anchor gets GRAYED or ACTIVE, and only when retry-count flag 2 is set and the user is
 * either invited or not a linked anchor.
 */
package app.ui

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.liveinteract.api.IInteractService
import com.bytedance.android.livesdk.comp.api.linkcore.model.currentUserIsAnchor
import com.bytedance.android.livesdk.livesetting.linkmic.LiveSdkMultiGuestSelectFixedMicCountSetting
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal

/**
 * Utility to compute the invite button state for a given user.
 */
object InviteStateUtils {

    fun getInviteState(user: User, canControlMic: Boolean): InviteButtonState {
        if (ServiceManager.getService(IInteractService::class.java).getUserLinkRank(user) == 2) {
            return InviteButtonState.DISCONNECTED
        }
        // The room channel is preferred, and the live room channel is read only when the first
        // gives null.
        val room = (DataChannelGlobal.get(RoomChannel::class.java) as Room?)
            ?: (DataChannelGlobal.get(LiveRoomChannel::class.java) as Room?)
        val currentUser = UserService.getInstance().user()?.currentUser

        // 房间主播或当前用户缺失时不展示
        try {
            // checkNotNull throws IllegalStateException on null, and the catch turns either
            // absence into GONE.
            checkNotNull(room?.ownerUserId)
            checkNotNull(currentUser?.id)
        } catch (e: IllegalStateException) {
            return InviteButtonState.GONE
        }
        if (!canControlMic) {
            return InviteButtonState.GONE
        }

        val currentId = room?.ownerUserId == currentUser?.id
        val isLinkAnchor = LinkRoleHelper.isInteractLinkAnchor()

        if ((currentId || isLinkAnchor) &&
            FlagUtils.hasFlag(ServiceManager.getService(IInteractService::class.java).getLinkRetryCount(), 2) &&
            (ServiceManager.getService(IInteractService::class.java).getInvitedUserIds().contains(user.id) ||
                    !ServiceManager.getService(IInteractService::class.java).getLinkedAnchorIds().contains(user.id))
        ) {
            // The id set checked depends on whether the current user is the anchor. A user already
            // in that set gets GRAYED instead of ACTIVE.
            val linkedIds = if (currentUserIsAnchor()) {
                ServiceManager.getService(IInteractService::class.java).getLinkedSessionIds()
            } else {
                ServiceManager.getService(IInteractService::class.java).getLinkedUserIds()
            }

            return if (linkedIds.contains(user.id)) {
                InviteButtonState.GRAYED
            } else {
                InviteButtonState.ACTIVE
            }
        }

        return InviteButtonState.GONE
    }

    fun isFixedMicCountReached(canControlMic: Boolean): Boolean {
        // Full is reported only when the fixed-mic-count setting is off and the caller can control
        // the mic. For example, 8 guests on mic with a maximum of 8 returns true.
        if (!LiveSdkMultiGuestSelectFixedMicCountSetting.INSTANCE.enable() && canControlMic) {
            val onMicCount = (ServiceManager.getService(IInteractService::class.java) as MultiGuestInteractService)
                .getOnMicGuestCount()
            if (onMicCount >= MicSeatConfig.instance.getMaxMicCount()) {
                return true
            }
        }
        return false
    }
}
