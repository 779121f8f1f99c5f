/*
 * Registers a message-list protocol whose message filter returns false for every message, whose
 * intercept returns the list unchanged, and whose mapToPowerItem yields null for every message, so
 * it never builds a list item. Its fixed values sit in the JvmField fields and are returned by the
 * getters. toMessageListProtocol wraps the object in MessageListProtocolAdapter so list code can
 * use it as a MessageListProtocolWrapper.
 */
package com.ss.android.ugc.aweme.im.camera.entrance

import app.ChatMessage
import app.ListItem
import app.MessageFilter
import app.MessageListProtocolAdapter
import app.MessageListProtocolWrapper
import app.ui.MsgHandlerCheck
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum

object EmptyCameraEntranceProtocol : IMMessageListProtocol<Any> {

    /**
     * Returns false whatever message it is given.
     */
    @JvmField
    val handlerCheck: MessageFilter = MessageFilter { false }

    @JvmField
    val ordering: MessageListProtocolEnum = MessageListProtocolEnum.UN_HANDLE_UNAVAILABLE

    @JvmField
    val cellClass: Class<out PowerCell<Any>> = EmptyCameraEntrancePowerCell::class.java

    override fun isEnabled(): Boolean {
        return true
    }

    override fun getMsgHandlerCheck(): MsgHandlerCheck {
        return handlerCheck
    }

    /**
     * Null leaves the view pool size to whatever default the caller uses.
     */
    override fun getCustomViewPoolSize(): Int? {
        return null
    }

    override fun getInterceptOrdering(): MessageListProtocolEnum {
        return ordering
    }

    override fun getWithCell(): Class<out PowerCell<Any>> {
        return cellClass
    }

    /**
     * No item class, which matches mapToPowerItem never producing an item.
     */
    override fun getPowerItemClazz(): Class<Any>? {
        return null
    }

    override fun intercept(msgList: List<ChatMessage>): List<ChatMessage> {
        return msgList
    }

    override fun mapToPowerItem(
        msgList: List<ChatMessage>,
        contentMsg: ChatMessage,
        index: Int
    ): ListItem? {
        return null
    }

    @Suppress("UNCHECKED_CAST")
    override fun toMessageListProtocol(): MessageListProtocolWrapper<MessageListProtocolEnum, Any> {
        // Generic types are erased, so this cast is not checked at runtime; the suppression only
        // silences the compiler warning.
        return MessageListProtocolAdapter(this) as MessageListProtocolWrapper<MessageListProtocolEnum, Any>
    }
}
