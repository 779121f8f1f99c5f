/*
 * Renders messages as unavailable cards through the skeleton message-list protocol. Both
 * directions map to the unavailable-card power cells, and every wrapper is built around
 * CrossAppReason. The protocol always reports itself enabled and accepts every message through its
 * handler check. It declares its place through the UN_HANDLE_UNAVAILABLE ordering. intercept
 * filters the incoming list, and createAdapter hands this protocol to a ProtocolAdapter. Neither
 * direction gets a data source.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.unavailable

import app.ui.CellCallback
import app.ui.ChatMessage2
import app.ui.CrossAppReason
import app.ui.IMessageHandlerCheck
import app.ui.LazyValue
import app.ui.MessageHandlerCheck
import app.ui.MessageWrapper4
import app.ui.PowerCellDataSource
import app.ui.ProtocolAdapter
import app.ui.ReasonFactory
import app.ui.ReceiveMessageWrapper
import app.ui.SendMessageWrapper
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol

class LastProtocolAllUnavailable : SkeletonMessageListProtocol {

    val sendCellClass: Class<out IMSkeletonLayoutPowerCell<*, SendMessageWrapper>> =
        UnavailableCardSendPowerCell::class.java

    val receiveCellClass: Class<out IMSkeletonLayoutPowerCell<*, ReceiveMessageWrapper>> =
        UnavailableCardReceivePowerCell::class.java

    /**
     * The lambda answers true for every message it is given.
     */
    val handlerCheck = MessageHandlerCheck { true }

    /**
     * getInterceptOrdering returns this value unchanged on every call.
     */
    val ordering = MessageListProtocolEnum.UN_HANDLE_UNAVAILABLE

    override fun isEnabled() = true

    // Drops messages of type 4071 from the list
    override fun intercept(messages: List<ChatMessage2>): List<ChatMessage2> =
        messages.filter { it.msgType != 4071 }

    override fun sendCellType(): Class<out IMSkeletonLayoutPowerCell<*, SendMessageWrapper>> {
        return sendCellClass
    }

    override fun receiveCellType(): Class<out IMSkeletonLayoutPowerCell<*, ReceiveMessageWrapper>> {
        return receiveCellClass
    }

    override fun createSendWrapper(
        uiData: List<*>?,
        message: ChatMessage2,
        position: Int,
        callback: CellCallback?
    ): MessageWrapper4 {
        // The same reason object is used twice: once attached to the value ReasonFactory builds
        // from the callback, and once passed directly. The uiData, message and position arguments
        // are ignored, so every wrapper looks the same.
        val reason = CrossAppReason
        return SendMessageWrapper(
            ReasonFactory.withReason(ReasonFactory.build(callback), reason),
            reason
        )
    }

    override fun createReceiveWrapper(
        uiData: List<*>?,
        message: ChatMessage2,
        position: Int,
        callback: CellCallback?
    ): MessageWrapper4 {
        val reason = CrossAppReason
        return ReceiveMessageWrapper(
            ReasonFactory.withReason(ReasonFactory.build(callback), reason),
            reason
        )
    }

    override fun getInterceptOrdering(): MessageListProtocolEnum {
        return ordering
    }

    override fun getMsgHandlerCheck(): IMessageHandlerCheck {
        return handlerCheck
    }

    override fun createAdapter(context: LazyValue<*>): ProtocolAdapter {
        return ProtocolAdapter(this, context)
    }

    /**
     * Both data-source methods return null, so this protocol supplies no PowerCellDataSource for
     * sent or received cells.
     */
    override fun sendDataSource(): PowerCellDataSource<SendMessageWrapper>? {
        return null
    }

    override fun receiveDataSource(): PowerCellDataSource<ReceiveMessageWrapper>? {
        return null
    }
}
