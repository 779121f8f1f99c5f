package com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.protocols

import app.ui.AiChatbotChecker
import app.ui.CellStateConfig
import app.ui.ChatMessage2
import app.ui.GreetingStatusChecker
import app.ui.LazyValue
import app.ui.MessageTypeSet
import app.ui.MessageWrapper4
import app.ui.MsgHandlerCheck
import app.ui.ProtocolAdapter
import app.ui.ReceiveState
import app.ui.SendState
import app.ui.StateHandler
import com.ss.android.ugc.aweme.im.message.template.component.GreetingCardInfoComponent
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
import kotlin.jvm.internal.AFwS201S0000000_29_I1

class GreetingCardProtocol : SkeletonMessageListProtocol {

    override val sendCellClass: Class<out IMSkeletonLayoutPowerCell<*, SendState>> =
        GreetingCardSendPowerCell::class.java

    override val receiveCellClass: Class<out IMSkeletonLayoutPowerCell<*, ReceiveState>> =
        GreetingCardReceivePowerCell::class.java

    override val msgHandlerCheck: MsgHandlerCheck =
        MessageTypeSet(intArrayOf(1814), AFwS201S0000000_29_I1.`get$arr$`(82))

    override val interceptOrdering: MessageListProtocolEnum = MessageListProtocolEnum.GREETING_CARD

    override fun createSendState(
        itemList: List<*>,
        bag: ChatMessage2,
        position: Int,
        config: CellStateConfig
    ): MessageWrapper4 {
        val infoComponent: GreetingCardInfoComponent? = AiChatbotChecker.getComponent(bag)
        val needExtraSpace = infoComponent != null &&
            GreetingStatusChecker.check(bag, infoComponent.status)
        return SendState(config, needExtraSpace)
    }

    override fun createReceiveState(
        itemList: List<*>,
        bag: ChatMessage2,
        position: Int,
        config: CellStateConfig
    ): MessageWrapper4 {
        val infoComponent: GreetingCardInfoComponent? = AiChatbotChecker.getComponent(bag)
        val needExtraSpace = infoComponent != null &&
            GreetingStatusChecker.check(bag, infoComponent.status)
        return ReceiveState(config, needExtraSpace)
    }

    override fun createCellAssembler(lazyValue: LazyValue<*>): ProtocolAdapter =
        ProtocolAdapter(this as SkeletonMessageListProtocol, lazyValue)

    override fun intercept(list: List<*>): List<*> = list

    override val isEnabled: Boolean
        get() = true

    override fun sendStateHandler(): StateHandler<SendState>? = null

    override fun receiveStateHandler(): StateHandler<ReceiveState>? = null
}
