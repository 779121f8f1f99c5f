/*
 * Screens incoming chat messages for the anniversary card and marks the card expired once a newer
 * ordinary message arrives. intercept always drops type 4068 messages. When the intercept config
 * is on, it also checks every incoming message against the presenter's target for that
 * conversation. Type 4067 messages are claimed by this protocol and mapped to a single shared item
 * that the card power cell renders. The service is resolved lazily or cached on first access, as
 * the mode of LazyInitConfig selects.
 */
package com.ss.android.ugc.aweme.story.friendanniversary

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import app.ui.ChatMessage
import app.ui.CurrentUserProvider
import app.ui.LazyFactory
import app.ui.LazyInitConfig
import app.ui.LazyValue
import app.ui.ListItemModel
import app.ui.MessageInterceptConfig
import app.ui.MessageListProtocolAdapter
import app.ui.MessageListProtocolHandler
import app.ui.MessageTypeSet
import app.ui.MsgHandlerCheck
import app.ui.StoryFriendAnniversaryItem
import app.ui.StoryFriendAnniversaryTracker

class StoryFriendAnniversaryMessageListProtocol : IMMessageListProtocol {
    var cachedService: StoryFriendAnniversaryService? = null

    // A negative mode switches the service lookup to a lazy value
    val lazyInitMode = LazyInitConfig.mode

    val lazyService: LazyValue<StoryFriendAnniversaryService?>? =
        if (lazyInitMode < 0) {
            LazyFactory.create { pluggableSpi(StoryFriendAnniversaryService::class.java) }
        } else null

    val service: StoryFriendAnniversaryService?
        get() {
            if (lazyInitMode < 0) {
                return lazyService!!.value
            }
            return cachedService ?: pluggableSpi(StoryFriendAnniversaryService::class.java).also { cachedService = it }
        }

    /**
     * Only message type 4067 is routed to this protocol's cell.
     */
    override val msgHandlerCheck: MsgHandlerCheck = MessageTypeSet(intArrayOf(4067))

    override val customViewPoolSize: Int?
        get() = null

    override val powerItemClazz: Class<StoryFriendAnniversaryItem>?
        get() = null

    override fun intercept(items: List<ChatMessage>): List<ChatMessage> {
        // Messages of type 4068 are never passed on
        val itemThatShouldTrace = items.filter {
            it.msgType != 4068
        }
        if (!MessageInterceptConfig.isEnabled()) {
            return itemThatShouldTrace
        }
        // The scan walks the unfiltered list, which is why type 4068 is skipped again below. For
        // example, with lastShowTime 1000, a type-1 message at 1500 expires the card, while one at
        // 900 or a 4067 at 1500 does not.
        items.forEach { message ->
            service?.getPresenter(CurrentUserProvider.currentUserId())?.getTarget(message.conversationId)?.let { target ->
                // Only messages newer than the card's last show time count
                if (message.createdAt <= target.lastShowTime) {
                    return@forEach
                }
                if (message.msgType == 4067 || message.msgType == 4068) {
                    return@forEach
                }

                service?.getPresenter(CurrentUserProvider.currentUserId())?.let {
                    StoryFriendAnniversaryTracker().markExpiredByMessage(message.conversationId, target)
                }
            }
        }
        return itemThatShouldTrace
    }

    override val withCell: Class<out PowerCell<StoryFriendAnniversaryItem>> = StoryFriendAnniversaryCardPowerCell::class.java
    override val interceptOrdering: MessageListProtocolEnum = MessageListProtocolEnum.STORY_FRIEND_ANNIVERSARY_CARD

    override fun isEnabled(): Boolean = true

    override fun mapToPowerItem(items: List<ChatMessage>, message: ChatMessage, position: Int): ListItemModel {
        // Every handled message maps to the same shared item instance, whatever the list or
        // position.
        return StoryFriendAnniversaryItem.instance
    }

    @Suppress("UNCHECKED_CAST")
    override fun toMessageListProtocol(): MessageListProtocolHandler<MessageListProtocolEnum, StoryFriendAnniversaryItem> {
        return MessageListProtocolAdapter(this) as MessageListProtocolHandler<MessageListProtocolEnum, StoryFriendAnniversaryItem>
    }
}
