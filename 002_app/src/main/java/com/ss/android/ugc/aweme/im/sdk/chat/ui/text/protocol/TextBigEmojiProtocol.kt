/*
 * Registers the big-emoji text message kind with the skeleton message list. It names the send and
 * receive cell classes, builds plain send and receive wrappers around the cell callback, and
 * supplies a handler check built from message type 7 plus an isBigEmoji predicate on each
 * candidate. Neither side has a data source, and the protocol always reports itself enabled. Its
 * interception step leaves the message list unchanged, so it affects ordering only through the
 * TEXT_BIG_EMOJI entry it returns.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.text.protocol

import app.LazyValue
import app.MessageHandlerCheck
import app.ui.MessageTypeSet
import app.ui.MessageWrapper4
import app.ui.CellCallback
import app.ui.PowerCellDataSource
import app.ui.ProtocolAdapter
import app.ChatMessage2
import app.ReceiveMessageWrapper
import app.SendMessageWrapper

import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol

class TextBigEmojiProtocol : SkeletonMessageListProtocol {
    @JvmField
    val sendCellClass: Class<out IMSkeletonLayoutPowerCell<*, SendMessageWrapper>> =
        TextBigEmojiSendPowerCell::class.java

    @JvmField
    val receiveCellClass: Class<out IMSkeletonLayoutPowerCell<*, ReceiveMessageWrapper>> =
        TextBigEmojiReceivePowerCell::class.java

    // Handles message type 7 only.
    @JvmField
    val msgHandlerCheck: MessageHandlerCheck = MessageTypeSet(intArrayOf(7)) { it.isBigEmoji() }

    @JvmField
    val interceptOrdering = MessageListProtocolEnum.TEXT_BIG_EMOJI

    override fun getSendCellClass() = sendCellClass
    override fun getReceiveCellClass() = receiveCellClass

    /**
     * Both data sources are left null for this protocol.
     */
    override fun getSendDataSource(): PowerCellDataSource<SendMessageWrapper>? = null
    override fun getReceiveDataSource(): PowerCellDataSource<ReceiveMessageWrapper>? =
        null

    override fun isEnabled(): Boolean = true

    override fun createAdapter(lazyValue: LazyValue) = ProtocolAdapter(this, lazyValue)

    /**
     * The list, message and position are ignored: each call makes a new wrapper that holds only
     * the callback, and the receive variant below does the same.
     */
    override fun createSendWrapper(
        list: MutableList<ChatMessage2>,
        message: ChatMessage2,
        pos: Int,
        callback: CellCallback
    ): MessageWrapper4 = SendMessageWrapper(callback)

    override fun createReceiveWrapper(
        list: MutableList<ChatMessage2>,
        message: ChatMessage2,
        pos: Int,
        callback: CellCallback
    ): MessageWrapper4 = ReceiveMessageWrapper(callback)

    override fun getMsgHandlerCheck() = msgHandlerCheck

    /**
     * Returns the same list instance without filtering or reordering it, so callers see no change
     * from this protocol.
     */
    override fun intercept(
        messageList: MutableList<ChatMessage2>,
    ): MutableList<ChatMessage2> {
        return messageList
    }

    override fun getInterceptOrdering() = interceptOrdering
}
