package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder

import app.ui.AiChatbotChecker
import app.ui.CellConfig
import app.ui.ChatMessage
import app.ui.ChatMessageWrapper
import app.ui.ListItem
import app.ui.ListUtils
import app.ui.MessageFilter
import app.ui.MessageFlagsFactory
import app.ui.MessageGrouper
import app.ui.MessageListProtocolAdapter
import app.ui.MessageUpdater
import app.ui.MessageWrapper
import app.ui.MsgHandlerCheck
import com.bytedance.ies.powerlist.PowerCell
import com.ss.android.ugc.aweme.im.messagelist.api.cell.IMMessageListProtocol
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import kotlin.jvm.internal.AFwS187S0000000_21_I1

class RecallMessageProtocol : IMMessageListProtocol {
    val handlerCheck =
        MessageFilter(AFwS187S0000000_21_I1.`get$arr$`(129))
    val cellClass: Class<out PowerCell<MessageWrapper>> = RecallMessagePowerCell::class.java
    val ordering = MessageListProtocolEnum.RECALL_MESSAGE

    override fun isEnabled(): Boolean {
        return true
    }

    override fun getMsgHandlerCheck(): MsgHandlerCheck {
        return handlerCheck
    }

    override fun getWithCell(): Class<out PowerCell<MessageWrapper>> {
        return cellClass
    }

    override fun getInterceptOrdering(): MessageListProtocolEnum {
        return ordering
    }

    override fun intercept(messages: List<*>?): List<*>? {
        return messages
    }

    override fun mapToPowerItem(list: List<*>, item: ChatMessage, index: Int): ListItem {
        val preMessage = ListUtils.getOrNull(index - 1, list) as ChatMessage?
        val msg = ChatMessageWrapper(item)
        val isAiMessage = AiChatbotChecker.isAiChatbotMessage(item)
        val isGeneralGrouped = MessageGrouper.isGrouped(item, preMessage)
        val privatePropertyMap = item.getPropertyItemListMap()
        val isHasPropertyInfo = !(privatePropertyMap == null || privatePropertyMap.isEmpty())
        val iPreMsgAiMessage = preMessage != null && AiChatbotChecker.isAiChatbotMessage(preMessage)
        val isFollow =
            if (preMessage == null) false else item.getSender() == preMessage.getSender()
        val isPreInGroup =
            if (preMessage == null) false else MessageUpdater.isGroupMessage(preMessage)
        val isFirstMessage = index == 0
        val msgExt = MessageFlagsFactory.create(
            isAiMessage,
            isGeneralGrouped,
            isHasPropertyInfo,
            iPreMsgAiMessage,
            isFollow,
            isPreInGroup,
            isFirstMessage
        )
        return MessageWrapper(msg, msgExt)
    }

    override fun toMessageListProtocol(): CellConfig<MessageListProtocolEnum, MessageWrapper> {
        return MessageListProtocolAdapter(this) as CellConfig<MessageListProtocolEnum, MessageWrapper>
    }

    override fun getCustomViewPoolSize(): Int? {
        return null
    }

    override fun getPowerItemClazz(): Class<MessageWrapper>? {
        return null
    }
}
