/*
 * Shows group poll result card messages as list items. Messages of type GROUP_POLL_RESULT_CARD are
 * parsed by GroupPollBuilder into a GroupPollResultItem, which GroupPollResultCardCell draws. A
 * message whose poll cannot be built yields no item.
 */
package com.ss.android.ugc.aweme.poll.message

import app.ui.ChatMessage
import app.ui.FunctionMsgHandlerCheck
import app.ui.GroupPollBuilder
import app.ui.GroupPollResultItem
import app.ui.ListItem
import app.ui.MessageListProtocolAdapter
import app.ui.MessageListProtocolWrapper
import app.ui.MsgHandlerCheck

import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum

/**
 * 群投票结果卡
 */
class GroupPollResultCardProtocol : IMMessageListProtocol<GroupPollResultItem> {

    /**
     * Matches on the message type value alone.
     */
    override val msgHandlerCheck: MsgHandlerCheck = FunctionMsgHandlerCheck {
        it.getMessageType() == MessageType.GROUP_POLL_RESULT_CARD.type
    }

    override val interceptOrdering = MessageListProtocolEnum.GROUP_POLL_RESULT_CARD

    override fun toMessageListProtocol(): MessageListProtocolWrapper<MessageListProtocolEnum, GroupPollResultItem> {
        return MessageListProtocolAdapter(this)
    }

    override val isEnabled: Boolean
        get() = true

    /**
     * Both overrides return null, so no item class or custom view pool size is set.
     */
    override val powerItemClazz: Class<GroupPollResultItem>?
        get() = null

    override val customViewPoolSize: Int?
        get() = null

    /**
     * Passes the list through with no changes.
     */
    override fun intercept(items: MutableList<ListItem>): MutableList<ListItem> {
        return items
    }

    override fun mapToPowerItem(
        items: List<ListItem>,
        message: ChatMessage,
        messageIndex: Int
    ): ListItem? {
        // A null poll gives a null item, so that message gets no result card.
        val poll = GroupPollBuilder.instance.toPoll(message) ?: return null
        return GroupPollResultItem(message, poll)
    }

    override val withCell: Class<out PowerCell<GroupPollResultItem>>
        get() = GroupPollResultCardCell::class.java

}
