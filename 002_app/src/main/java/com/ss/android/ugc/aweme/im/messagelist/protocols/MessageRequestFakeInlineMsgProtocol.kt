/*
 * Adds a fake inline message-request prompt to the message list. Its handler check matches message
 * type 1 and accepts every such message, and intercept returns the list unchanged. mapToPowerItem
 * turns each message into a FakeMessageItem that carries the conversation id and a shared click
 * action. That action asks the fragment's MessageRequestPromptViewModel to show the request prompt
 * bubble. toMessageListProtocol wraps the protocol in an adapter, which is then ordered by
 * interceptOrdering.
 */
package com.ss.android.ugc.aweme.im.messagelist.protocols

import androidx.fragment.app.Fragment
import com.bytedance.assem.arch.viewModel.assemViewModel
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.chatnotice.viewmodel.MessageRequestPromptViewModel
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import app.ui.CellConfig
import app.ui.ChatMessage2
import app.ui.FakeMessageItem
import app.ui.ListItem2
import app.ui.MessageHandlerCheck
import app.ui.MessageListProtocolAdapter
import app.ui.MessageTypeSet

class MessageRequestFakeInlineMsgProtocol(
    private val fragment: Fragment
) : IMMessageListProtocol {

    override fun isEnabled(): Boolean = true
    private var flagEnabled = true

    private val messageRequestPromptViewModel: MessageRequestPromptViewModel by fragment.assemViewModel()

    /**
     * The predicate always returns true, so the type set alone decides which messages this
     * protocol handles.
     */
    override val msgHandlerCheck: MessageHandlerCheck = MessageTypeSet(
        intArrayOf(1)
    ) {
        true
    }

    override val withCell: Class<out PowerCell<FakeMessageItem>> =
        MessageRequestFakeInlineMsgCell::class.java

    override fun getCustomViewPoolSize() = null

    override fun getPowerItemClazz(): Class<FakeMessageItem>? = null

    override fun mapToPowerItem(
        msgList: List<ChatMessage2>,
        msg: ChatMessage2,
        position: Int
    ): ListItem2 {
        // msgList and position are ignored, and every mapped item shares the same onClickAction
        // instance.
        return FakeMessageItem(msg.conversationId, onClickAction)
    }

    override fun intercept(msgList: List<ChatMessage2>): List<ChatMessage2> = msgList

    /**
     * Although declared below mapToPowerItem, this property is initialized at construction, so it
     * is set before any mapping runs.
     */
    private val onClickAction: () -> Unit = {
        messageRequestPromptViewModel.showRequestPromptBubble()
    }

    override val interceptOrdering: MessageListProtocolEnum =
        MessageListProtocolEnum.FAKE_MESSAGE_REQUEST_INLINE_MSG

    override fun toMessageListProtocol(): CellConfig<MessageListProtocolEnum, FakeMessageItem> {
        return MessageListProtocolAdapter(this)
    }
}
