/*
 * Registers how social blink messages appear in the message list. It names the send and receive
 * cell classes, and it claims messages through a MessageTypeSet built from 1802 with a predicate
 * that accepts every message. It builds send and receive items from the message context and passes
 * wrapper lists through unchanged. Both item factories first run applyForwardOrReply and then
 * attach the conversation name.
 */
package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol

import app.ui.ChatMessage2
import app.ui.KsdViewId
import app.ui.MessageContext
import app.ui.MessageHandlerCheck
import app.ui.MessageTypeSet
import app.ui.MessageWrapper4
import app.ui.PowerCellDataSource
import app.ui.ProtocolAdapter
import app.ui.SocialBlinkReceiveItem
import app.ui.SocialBlinkSendItem
import app.ui.update
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ErrorIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.ForwardOrReply
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LoadingIcon
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.MessageLeftIconState
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol

class SocialBlinkProtocol : SkeletonMessageListProtocol<SocialBlinkSendItem, SocialBlinkReceiveItem> {

    override val sendCellClass: Class<out IMSkeletonLayoutPowerCell<*, SocialBlinkSendItem>> =
        SocialBlinkSendPowerCell::class.java

    override val receiveCellClass: Class<out IMSkeletonLayoutPowerCell<*, SocialBlinkReceiveItem>> =
        SocialBlinkReceivePowerCell::class.java

    /**
     * Type matching comes only from the listed value, since the lambda returns true for every
     * message.
     */
    override val msgHandlerCheck: MessageHandlerCheck = MessageTypeSet(intArrayOf(1802)) { true }

    override val interceptOrdering: MessageListProtocolEnum = MessageListProtocolEnum.SOCIAL_BLINK

    override fun isEnabled(): Boolean = true
    /**
     * No reordering or filtering is applied, and neither side supplies a data source.
     */
    override fun intercept(wrapperList: List<*>): List<*> = wrapperList
    override val sendDataSource: PowerCellDataSource<SocialBlinkSendItem>? = null
    override val receiveDataSource: PowerCellDataSource<SocialBlinkReceiveItem>? = null

    override fun createSendItem(
        l: List<*>,
        msg: ChatMessage2,
        i: Int,
        messageContext: MessageContext,
    ): MessageWrapper4 {
        // The send side passes false as the flag; the receive path passes true.
        val updatedContext = applyForwardOrReply(messageContext, false)
        return SocialBlinkSendItem(
            wrapper = updatedContext,
            conversationName = DMCameraFeature.prepareCamera()?.getConversationName(msg).orEmpty(),
        )
    }

    override fun createReceiveItem(
        l: List<*>,
        msg: ChatMessage2,
        i: Int,
        messageContext: MessageContext,
    ): MessageWrapper4 {
        val updatedContext = applyForwardOrReply(messageContext, true)
        return SocialBlinkReceiveItem(
            wrapper = updatedContext,
            conversationName = DMCameraFeature.prepareCamera()?.getConversationName(msg).orEmpty(),
        )
    }

    companion object {
        @JvmStatic
        fun applyForwardOrReply(messageContext: MessageContext, fusion: Boolean): MessageContext {
            // A missing entry, or a value that is not a MessageLeftIconState, gives null. Null
            // counts as neither error nor loading, so such messages are marked.
            val iconState = messageContext.entries[KsdViewId]?.value as? MessageLeftIconState
            return if (iconState != ErrorIcon && iconState != LoadingIcon) {
                // For any state other than ErrorIcon or LoadingIcon, a diff report is made through
                // the cross-app API and ForwardOrReply is set to true. For example, a null state
                // is marked, while a LoadingIcon state returns the context unchanged.
                IMCrossAppFeatureDiffApi.getInstance()?.reportDiff()
                messageContext.update(ForwardOrReply, true)
            } else {
                messageContext
            }
        }
    }

    override fun createProtocolAdapter(detailLevel: Lazy<*>): ProtocolAdapter<SocialBlinkSendItem, SocialBlinkReceiveItem> =
        ProtocolAdapter(this, detailLevel)
}
