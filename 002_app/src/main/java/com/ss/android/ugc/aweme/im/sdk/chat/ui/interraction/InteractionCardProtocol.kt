package com.ss.android.ugc.aweme.im.sdk.chat.ui.interraction

import app.ui.CellCallback
import app.ui.ChatMessage2
import app.ui.LazyValue
import app.ui.MessageTypeSet
import app.ui.MsgHandlerCheck
import app.ui.ProtocolAdapter
import app.ui.RawImageMessage
import app.ui.RawTextMessage

import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol

import kotlin.jvm.internal.AFwS201S0000000_29_I1

/**
 * 交互卡消息的列表协议
 */
class InteractionCardProtocol : SkeletonMessageListProtocol {
    override fun getReceiveCellClass(): Class<out IMSkeletonLayoutPowerCell<*, RawTextMessage>> = InteractionCardReceivePowerCell::class.java
    override fun createSendModel(list: List<ChatMessage2>?, bag: ChatMessage2, index: Int, cellCallback: CellCallback) = RawImageMessage(cellCallback)

    override fun getSendCellClass(): Class<out IMSkeletonLayoutPowerCell<*, RawImageMessage>> = InteractionCardSendPowerCell::class.java
    override fun createReceiveModel(list: List<ChatMessage2>?, bag: ChatMessage2, index: Int, cellCallback: CellCallback) = RawTextMessage(cellCallback)

    // 本协议处理的消息类型
    private val msgHandlerCheck: MsgHandlerCheck =
        MessageTypeSet(
            intArrayOf(
                1814
            ),
            AFwS201S0000000_29_I1.`get$arr$`(83)
        )

    override fun getMsgHandlerCheck() = msgHandlerCheck

    override fun isEnabled() = true

    override fun getSendFilter() = null

    override fun getReceiveFilter() = null

    override fun createViewHolder(lazyValue: LazyValue) = ProtocolAdapter(this, lazyValue)
    override fun getInterceptOrdering(): MessageListProtocolEnum  = MessageListProtocolEnum.INTERACTION_CARD

    override fun intercept(list: List<ChatMessage2>?) = list
}
