/*
 * Routes live room messages to RoomEventRegistry channels, keyed by message or gift id: 0 for
 * gifts, 1 for chat, 2 for likes, and 3 and 4 for social actions 3 and 1. History messages are
 * dropped. Gifts are dispatched only when sent to the current user. Combo gifts report only the
 * increase since the last count seen for their key, which is tracked in repeatCounts.
 */
package app.ui

import com.bytedance.android.live.gift.IGiftService
import com.bytedance.android.livesdk.model.message.ChatMessage
import com.bytedance.android.livesdk.model.message.GiftMessage
import com.bytedance.android.livesdk.model.message.LikeMessage
import com.bytedance.android.livesdk.model.message.SocialMessage
import com.bytedance.android.livesdk.userservice.UserService
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.ugc.live.sdk.message.data.IMessage
import com.ss.ugc.live.sdk.message.interfaces.OnMessageListener

class LiveMessageListener : OnMessageListener {
    @JvmField
    var dataChannel: DataChannel? = null

    /**
     * Holds the highest repeatCount seen per ComboGiftPolicy key; a key is cleared when its
     * repeatEnd message arrives.
     */
    @JvmField
    val repeatCounts = HashMap<String, Int>()

    override fun onMessage(iMessage: IMessage) {
        when (iMessage) {
            is GiftMessage -> {
                handleGiftMessage(iMessage)
            }
            is ChatMessage -> {
                if (iMessage.isHistoryMessage) {
                    return
                }
                RoomEventRegistry.dispatch(1, iMessage.messageId) { it.onCome(iMessage) }
            }
            is LikeMessage -> {
                if (iMessage.isHistoryMessage) {
                    return
                }
                RoomEventRegistry.dispatch(2, iMessage.messageId) { it.onCome(iMessage) }
            }
            is SocialMessage -> {
                if (iMessage.isHistoryMessage) {
                    return
                }
                // Social actions other than 3 and 1 are ignored.
                if (iMessage.action == 3L) {
                    val userId = iMessage.messageId
                    RoomEventRegistry.dispatch(3, userId) { it.onCome(iMessage) }
                }
                if (iMessage.action == 1L) {
                    val userId = iMessage.messageId
                    RoomEventRegistry.dispatch(4, userId) { it.onCome(iMessage) }
                }
            }
        }
    }

    private fun handleGiftMessage(message: GiftMessage) {
        if (message.isHistoryMessage) {
            return
        }
        val recipientId = MessageRecipient.recipientId(message)
        if (recipientId != UserService.getInstance().user().currentUserId) {
            return
        }

        val giftStructedMessage = message
        // Prefers the gift from the gift service and falls back to the one carried in the message;
        // with neither, nothing is dispatched.
        var gift = ServiceLocator7.get(IGiftService::class.java).findGiftById(giftStructedMessage.giftId)
        if (gift == null) {
            gift = giftStructedMessage.mGift
            if (gift == null) {
                return
            }
        }

        val toneRepo = ComboGiftPolicy.key(giftStructedMessage)
        // An end-of-combo message only resets the key's count and is not dispatched.
        if (giftStructedMessage.repeatEnd == 1) {
            repeatCounts.remove(toneRepo)
            return
        }

        val finalCount = IntRef().apply { this.element = giftStructedMessage.repeatCount }
        // For example, with 3 stored, repeatCount 5 stores 5 and dispatches 2; a later repeatCount
        // 4 then gives 4-5=-1 and is skipped. Non-combo gifts dispatch repeatCount as is.
        if (gift.combo) {
            val finalLastRepeatCount = repeatCounts[toneRepo] ?: 0
            if (finalLastRepeatCount < finalCount.element) {
                repeatCounts[toneRepo] = finalCount.element
            }
            finalCount.element = finalCount.element - finalLastRepeatCount
        }

        if (finalCount.element <= 0) {
            return
        }

        RoomEventRegistry.dispatch(0, giftStructedMessage.giftId) { it.onCome(message, finalCount) }
    }
}
