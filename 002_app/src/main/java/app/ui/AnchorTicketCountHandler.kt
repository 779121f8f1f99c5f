/*
 * Publishes a gift message's fan ticket count to AnchorTicketCountChannel when the room has an
 * owner and the gift targets that owner; it always returns the continue result.
 */
package app.ui

import com.bytedance.android.livesdkapi.dataChannel.AnchorTicketCountChannel

class AnchorTicketCountHandler(
    context: GiftDataChannelContext
) : GiftMessageHandler4<GiftMessageContainer>(context) {
    override fun handleMessage(input: GiftMessageInput): GiftHandleResult {
        val container = input.payload as GiftMessageContainer
        val message = container.message
        val fanTicketCount = message.fanTicketCount
        val currentRoom = room
        if (currentRoom == null || currentRoom.owner == null) return GiftHandleResultContinue.INSTANCE
        val toUser = message.toUser
        // A null recipient or a recipient id of 0 is treated as addressed to the owner.
        if (toUser != null && 0L != toUser.id) {
            if (toUser.id != room?.ownerUserId) {
                return GiftHandleResultContinue.INSTANCE
            }
        }
        // Skipped only when the display info is hidden and the count is 0.
        if (!ViewUtils4.isHidden(message.displayInfo) || fanTicketCount != 0L) {
            dataChannel?.k00(AnchorTicketCountChannel::class.java, fanTicketCount)
        }
        return GiftHandleResultContinue.INSTANCE
    }
}
