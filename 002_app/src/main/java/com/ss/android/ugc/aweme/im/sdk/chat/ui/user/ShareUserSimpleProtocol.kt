package com.ss.android.ugc.aweme.im.sdk.chat.ui.user

import app.ui.ChatMessage2
import app.ui.ContextCopier
import app.ui.ForwardOrReplyKey
import app.ui.LazyValue
import app.ui.MessageContext
import app.ui.MessageTypeSet
import app.ui.MessageWrapper4
import app.ui.MsgHandlerCheck
import app.ui.PowerCellDataSource
import app.ui.ProtocolAdapter
import app.ui.ReactionsStateKey
import app.ui.ShapeStyleFactory
import app.ui.ShareUserReceiveWrapper
import app.ui.ShareUserSendWrapper

import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ForwardOrReply
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageReactionsState
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.NoButton
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol

import kotlin.jvm.internal.AFwS201S0000000_29_I1

class ShareUserSimpleProtocol : SkeletonMessageListProtocol {

    override val isEnabled: Boolean
        get() = true

    override val interceptOrdering: MessageListProtocolEnum
        get() = MessageListProtocolEnum.SHARE_USER_SIMPLE

    override val sendCellClass: Class<out IMSkeletonLayoutPowerCell<*, ShareUserSendWrapper>>
        get() = ShareUserSimpleSendPowerCell::class.java

    override val receiveCellClass: Class<out IMSkeletonLayoutPowerCell<*, ShareUserReceiveWrapper>>
        get() = ShareUserSimpleReceivePowerCell::class.java

    override fun createReceiveItem(
        items: List<Any>?,
        message: ChatMessage2,
        position: Int,
        context: MessageContext,
    ): MessageWrapper4 {
        return ShareUserReceiveWrapper(
            ShapeStyleFactory.createStyle(false),
            applyNoButton(context)
        )
    }

    override fun createSendItem(
        items: List<Any>?,
        message: ChatMessage2,
        position: Int,
        context: MessageContext,
    ): MessageWrapper4 = ShareUserSendWrapper(
        ShapeStyleFactory.createStyle(true),
        applyNoButton(context)
    )

    override fun sendDataSource(): PowerCellDataSource<ShareUserSendWrapper>? = null

    override fun receiveDataSource(): PowerCellDataSource<ShareUserReceiveWrapper>? = null

    override fun createAdapter(dataSource: LazyValue<Any>?): ProtocolAdapter =
        ProtocolAdapter(this, dataSource)

    override val msgHandlerCheck: MsgHandlerCheck =
        MessageTypeSet(intArrayOf(25), AFwS201S0000000_29_I1.`get$arr$`(94))

    override fun intercept(items: List<Any>?): List<Any>? {
        return items
    }

    companion object {
        @JvmStatic
        fun applyNoButton(context: MessageContext): MessageContext {

            val reactions = context.extensions[ReactionsStateKey.KEY]
            if (reactions != null && reactions.isSuccess) {
                val state = reactions.value
                if (state is MessageReactionsState && state.hasBigSocialAvatar()) {
                    val meta = context.extensions[ForwardOrReplyKey.KEY]
                    if (meta != null && meta.isSuccess && meta.value is ForwardOrReply) {
                        return ContextCopier.copyWith(context, NoButton, false)
                    }
                }
            }
            return context
        }
    }

}
