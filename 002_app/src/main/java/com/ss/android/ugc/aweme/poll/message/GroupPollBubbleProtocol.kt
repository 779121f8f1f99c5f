/*
 * Adds group poll messages to the chat message list as separate receive and send bubbles. The
 * handler check claims messages of type GROUP_POLL. Each claimed message goes through
 * GroupPollBuilder into a GroupPollReceiveItem or GroupPollSendItem that holds the parsed poll and
 * the cell callback. The item is drawn by the matching GroupPollBubbleReceiveCell or
 * GroupPollBubbleSendCell.
 */
package com.ss.android.ugc.aweme.poll.message

import app.ui.CellCallback
import app.ui.ChatMessage
import app.ui.FunctionMsgHandlerCheck
import app.ui.GroupPollBuilder
import app.ui.GroupPollReceiveItem
import app.ui.GroupPollSendItem
import app.ui.LazyValue
import app.ui.ListItem
import app.ui.MessageWrapper
import app.ui.MsgHandlerCheck
import app.ui.PowerCellDataSource
import app.ui.ProtocolAdapter

import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol

class GroupPollBubbleProtocol : SkeletonMessageListProtocol<GroupPollReceiveItem, GroupPollSendItem> {

    /**
     * Matches on the message type value alone, so every GROUP_POLL message takes this path
     * whatever its other content.
     */
    override val msgHandlerCheck: MsgHandlerCheck = FunctionMsgHandlerCheck {
        it.getMessageType() == MessageType.GROUP_POLL.type
    }

    override val interceptOrdering = MessageListProtocolEnum.GROUP_POLL_BUBBLE_CARD

    override val isEnabled: Boolean
        get() = true

    /**
     * Leaves the list as it is: no items are added, removed or reordered.
     */
    override fun intercept(items: MutableList<ListItem>): MutableList<ListItem> {
        return items
    }

    override val receiveCell: Class<out IMSkeletonLayoutPowerCell<*, GroupPollReceiveItem>> =
        GroupPollBubbleReceiveCell::class.java

    override val sendCell: Class<out IMSkeletonLayoutPowerCell<*, GroupPollSendItem>> =
        GroupPollBubbleSendCell::class.java

    override fun mapToMessageReceive(
        items: List<ListItem>,
        message: ChatMessage,
        messageIndex: Int,
        cellCallback: CellCallback
    ): MessageWrapper {
        // The receive and send mappers differ only in the item class they build; items and
        // messageIndex are not read.
        val poll = GroupPollBuilder.instance.toPoll(message)
        return GroupPollReceiveItem(cellCallback, poll)
    }

    override fun mapToMessageSend(
        items: List<ListItem>,
        message: ChatMessage,
        messageIndex: Int,
        cellCallback: CellCallback
    ): MessageWrapper {
        val poll = GroupPollBuilder.instance.toPoll(message)
        return GroupPollSendItem(cellCallback, poll)
    }

    /**
     * Neither direction supplies its own data source, so both return null.
     */
    override fun sendDataSource(): PowerCellDataSource<GroupPollSendItem>? = null

    override fun receiveDataSource(): PowerCellDataSource<GroupPollReceiveItem>? = null

    override fun toProtocolAdapter(
        lazyValue: LazyValue<CellCallback>
    ): ProtocolAdapter<GroupPollReceiveItem, GroupPollSendItem> {
        // The adapter gets this protocol and the lazy callback, so the callback is resolved only
        // when the adapter asks for it.
        return ProtocolAdapter(this, lazyValue)
    }
}
