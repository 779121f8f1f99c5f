/*
 * Registers the typing-indicator row with the message list: it accepts messages by one type code,
 * turns each into a TypingIndicatorItem and names SingleTypingIndicatorAssemContainer as the cell
 * that draws it. mapToPowerItem reads the following message from the list it is given, so the list
 * and index must line up. intercept returns the messages unchanged.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import android.graphics.drawable.Drawable
import app.ui.CellConfig
import app.ui.ChatMessage2
import app.ui.IMSmartReplyServiceHolder
import app.ui.LabelSource
import app.ui.ListItem2
import app.ui.MessageListProtocolAdapter
import app.ui.MessageTypeSet
import app.ui.MsgHandlerCheck
import app.ui.TypingIndicatorItem
import app.ui.TypingIndicatorScene
import app.ui.TypingSceneBag
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum

class SingleTypingIndicatorProtocol : IMMessageListProtocol {

    /**
     * getMsgHandlerCheck returns this set, so only messages of this type reach mapToPowerItem.
     */
    @JvmField
    val messageTypeFilter: MessageTypeSet = MessageTypeSet(
        intArrayOf(4046)
    )

    @JvmField
    val cellClass: Class<out PowerCell<TypingIndicatorItem>> = SingleTypingIndicatorAssemContainer::class.java

    @JvmField
    val ordering: MessageListProtocolEnum = MessageListProtocolEnum.TYPING_INDICATOR_PROTOCOL

    override fun getCustomViewPoolSize(): Int? = null

    override val isEnabled: Boolean
        get() = true

    override val withCell: Class<out PowerCell<TypingIndicatorItem>>
        get() = cellClass

    /**
     * Uses only the message at index and the one after it. For the last message getOrNull gives
     * null, whose toString is "null", so isOtherSender is true unless myselfUid is literally
     * "null".
     */
    override fun mapToPowerItem(
        messages: List<ChatMessage2?>,
        msg: ChatMessage2,
        index: Int
    ): ListItem2 {
        // The own uid is the second comma-separated part of uuid: "a,b" gives "b", and a uuid with
        // no comma gives "".
        val myselfUid = msg.uuid.split(',').getOrNull(1) ?: ""
        val scene = (msg as? TypingSceneBag)?.typingIndicatorScene
        // Smart-reply conversations get an item marked not visible, which makes the cell hide its
        // avatar slot.
        val visible = !IMSmartReplyServiceHolder.get().isSmartReplyConversation(msg.conversationId)
        // Only the SMART_REPLY_USER scene gets a badge; any other scene, or a message that is not
        // a TypingSceneBag, gets null.
        val avatarBadgeDrawable: Drawable? = if (scene == TypingIndicatorScene.SMART_REPLY_USER) {
            IMSmartReplyServiceHolder.get().getLabel(LabelSource.TYPING_INDICATOR_AVATAR_LABEL, null, null).drawable
        } else {
            null
        }
        // The next message's sender decides whether the indicator follows another sender.
        val isOtherSender = messages.getOrNull(index + 1)?.sender.toString() != myselfUid

        return TypingIndicatorItem(
            visible,
            myselfUid,
            isOtherSender,
            msg.conversationId,
            avatarBadgeDrawable
        )
    }

    override fun intercept(messages: List<ChatMessage2>): List<ChatMessage2> {
        return messages
    }

    override fun getMsgHandlerCheck(): MsgHandlerCheck = messageTypeFilter

    override val interceptOrdering: MessageListProtocolEnum
        get() = ordering

    /**
     * Returns null instead of the item class.
     */
    override fun getPowerItemClazz(): Class<TypingIndicatorItem>? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun toMessageListProtocol(): CellConfig<MessageListProtocolEnum, TypingIndicatorItem> {
        return MessageListProtocolAdapter(this) as CellConfig<MessageListProtocolEnum, TypingIndicatorItem>
    }
}
