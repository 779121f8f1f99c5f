/*
 * Chooses the user a gift panel shows as its receiver and remembers that choice per room.
 * Construction wires the host's switch-target and profile clicks to the given callbacks and calls
 * u53 on the data channel. Each resolveSender call then picks a SenderInfo, stores it in
 * resolvedSender, hands it to the panel host and saves its id for the room.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.android.livesdk.dataChannel.RoomChannel
import com.bytedance.android.livesdk.grouplive.datachannel.GroupLiveMemberList
import com.bytedance.android.livesdkapi.depend.model.live.Room
import com.bytedance.ies.sdk.datachannel.DataChannel

class SenderResolver(
    val lifecycleOwner: LifecycleOwner,
    val panelHost: GiftPanelHost,
    val dataChannel: DataChannel?,
    val anchorIdProvider: () -> Long,
    val onSwitchTargetClick: () -> Unit,
    val onUserProfileClick: () -> Unit,
    val onFallback: () -> Unit
) {
    /**
     * Last value given to panelHost.setReceiver; it stays null until a resolveSender call gets
     * past its early returns.
     */
    var resolvedSender: SenderInfo? = null

    init {
        panelHost.setSwitchTargetClick { onSwitchTargetClick() }

        panelHost.setUserProfileClick { onUserProfileClick() }

        dataChannel?.u53(lifecycleOwner, GroupLiveMemberList::class.java) { anchorIdProvider() }
    }

    /**
     * Fallback order is payload user, then saved receiver, then room owner. Example: a payload
     * with userId 0 skips the first step; if the saved receiver is not in the member list, the
     * owner is used. With no room or owner, the method returns early and leaves resolvedSender and
     * the panel unchanged.
     */
    fun resolveSender(payload: GiftPayload?) {
        // Use the payload's member first, then the stored receiver, then the room owner
        val senderInfo: SenderInfo = payload?.takeIf { it.userId > 0L }?.let { directPayload ->
            val memberInfo = (dataChannel?.Rk0(GroupLiveMemberList::class.java) as GroupMemberLookup?)
                ?.findMember(directPayload.userId)
            if (memberInfo == null) GiftEventLogger.log("gift_group_live_member_not_found")
            val displayName = directPayload.nickname ?: memberInfo?.nickname
            val avatarUrl = directPayload.avatar ?: memberInfo?.avatar
            // The payload user is kept only with an avatar or a non-empty name; otherwise null
            // sends control to the saved-receiver step.
            if (avatarUrl != null || !displayName.isNullOrEmpty()) SenderInfo(directPayload.userId, displayName.orEmpty(), avatarUrl) else {
                GiftEventLogger.log("gift_group_live_invalid_member"); null
            }
        } ?: run {
            val receiverId = RoomReceiverStore.lastReceiverId(dataChannel?.Rk0(RoomChannel::class.java) as Room?)
            val memberInfo = receiverId?.let { (dataChannel?.Rk0(GroupLiveMemberList::class.java) as GroupMemberLookup?)?.findMember(it) }
            when {
                // The saved receiver needs both an id and a member record; if either is null,
                // control drops to the owner branch.
                receiverId != null && memberInfo != null -> SenderInfo(receiverId, memberInfo.nickname, memberInfo.avatar)
                else -> {
                    val room = dataChannel?.Rk0(RoomChannel::class.java) as Room? ?: return
                    val owner = room.owner ?: return
                    SenderInfo(owner.id, UserNameFormatter.displayName(owner), owner.avatarThumb)
                }
            }
        }
        resolvedSender = senderInfo
        panelHost.setReceiver(resolvedSender)

        // Ids that are null or 0 are not saved, and nothing is saved without a room; the id is
        // stored under the room's id.
        senderInfo.id?.takeIf { it != 0L }?.let { id ->
            (dataChannel?.Rk0(RoomChannel::class.java) as Room?)?.let { room ->
                RoomReceiverStore.saveReceiverId(room.id, id)
            }
        }
    }
}
