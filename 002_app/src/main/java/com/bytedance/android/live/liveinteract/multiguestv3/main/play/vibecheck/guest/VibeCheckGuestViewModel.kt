/*
 * Keeps a gift's receivers only if they still sit in a linked guest seat, then posts a forced
 * send-gift event on the data channel. If any receiver was dropped, it shows a toast and sends
 * nothing.
 */
package com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.guest

import app.ui.GiftEvent
import app.ui.LinkRoomProvider
import app.ui.ResponseChecker
import app.ui.RoomIdProvider
import app.ui.ScopedLinkInjector
import app.ui.ToastUtils
import app.ui.VibeCheckGuestModel
import app.ui.VibeCheckModel

import com.bytedance.android.live.base.model.user.User
import com.bytedance.android.live.gift.SendGiftEvent
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.vibecheck.common.BaseVibeCheckViewModel
import com.bytedance.ies.sdk.datachannel.DataChannel

class VibeCheckGuestViewModel(dataChannel: DataChannel) : BaseVibeCheckViewModel(dataChannel) {
    @JvmField
    val guestDelegate: VibeCheckGuestModel = VibeCheckGuestModel(dataChannel)

    override fun getGuestDelegate(): VibeCheckModel {
        return guestDelegate
    }

    override fun sendGiftToGuests(receivers: List<User>) {
        var finalUserList = receivers

        // If the guest manager or its viewers2 list is missing, seatsInfo is null and the
        // receivers pass through unfiltered.
        val guestManager =
            ScopedLinkInjector.instance.get("MULTI_GUEST_V3_GUEST_USER_MANAGER") as LinkRoomProvider?
        val seatsInfo = guestManager?.guestList?.viewers2

        if (seatsInfo != null) {
            val guestIds = seatsInfo.map { it.user?.id }
            // Receivers are matched to seats by id. For example, if receivers A and B are given
            // but only A is seated, the list shrinks to 1 against 2 and the toast below fires.
            finalUserList = receivers.filter { user ->
                return@filter guestIds.contains(user.id)
            }
        }

        // Only send when every receiver is still a linked guest
        if (finalUserList.isEmpty() || finalUserList.size != receivers.size) {
            ToastUtils.show(2131856890)
            return
        }

        // This is true only when there is exactly one receiver and its id equals
        // RoomIdProvider.getRoomId(). The flag selects the send mode.
        val isSingleGiftToCreator = receivers.size == 1 &&
                receivers.getOrNull(0)?.id ==
                RoomIdProvider.getRoomId()

        val event = GiftEvent(finalUserList).apply {
            scene = "multi_vibing_page"
            mode = ResponseChecker.sendMode(isSingleGiftToCreator)
            forceSend = true
        }
        // If dataChannel is null, no event is posted.
        dataChannel?.put(SendGiftEvent::class.java, event)
    }
}
