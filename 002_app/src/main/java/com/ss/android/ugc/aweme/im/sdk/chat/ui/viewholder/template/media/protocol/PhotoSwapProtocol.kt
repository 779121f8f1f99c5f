package com.ss.android.ugc.aweme.im.sdk.chat.ui.viewholder.template.media.protocol

import app.ui.CellCallback
import app.ui.ChatContext
import app.ui.ChatDrawerArrowDrawable
import app.ui.ChatMessage2
import app.ui.CoverFactory
import app.ui.ExtensionMapper
import app.ui.LazyValue
import app.ui.LongParser
import app.ui.MediaMaskInfo
import app.ui.MessageItem
import app.ui.MessageTypeSet
import app.ui.MessageUtils
import app.ui.MsgHandlerCheck
import app.ui.NudeFilterDiff
import app.ui.PowerCellDataSource
import app.ui.ProtocolAdapter
import app.ui.ReceiveMessageItem
import app.ui.SafetyToolsHelper
import app.ui.SendMessageItem
import app.ui.ShapeStyleFactory
import com.ss.android.ugc.aweme.im.messagelist.api.cell.MessageListProtocolEnum
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.cell.IMSkeletonLayoutPowerCell
import com.ss.android.ugc.aweme.im.sdk.chat.messagelist.skeleton.protocol.SkeletonMessageListProtocol
import kotlin.jvm.internal.AFwS201S0000000_29_I1

class PhotoSwapProtocol(context: ChatContext) : SkeletonMessageListProtocol {
    @JvmField
    val sendCellClass: Class<out IMSkeletonLayoutPowerCell<*, SendMessageItem>>

    @JvmField
    val receiveCellClass: Class<out IMSkeletonLayoutPowerCell<*, ReceiveMessageItem>>

    @JvmField
    val msgHandlerCheck: MessageTypeSet

    @JvmField
    val interceptOrdering: MessageListProtocolEnum

    @JvmField
    val context: ChatContext

    init {
        this.context = context
        this.sendCellClass = PhotoSwapSendPowerCell::class.java
        this.receiveCellClass = PhotoSwapReceivePowerCell::class.java
        this.msgHandlerCheck = MessageTypeSet(intArrayOf(1802), AFwS201S0000000_29_I1.`get$arr$`(95))
        this.interceptOrdering = MessageListProtocolEnum.PHOTO_SWAP
    }

    override fun getSendCellClass(): Class<out IMSkeletonLayoutPowerCell<*, SendMessageItem>> {
        return sendCellClass
    }

    override fun getReceiveCellClass(): Class<out IMSkeletonLayoutPowerCell<*, ReceiveMessageItem>> {
        return receiveCellClass
    }

    override fun getMsgHandlerCheck(): MsgHandlerCheck {
        return msgHandlerCheck
    }

    override fun getInterceptOrdering(): MessageListProtocolEnum {
        return interceptOrdering
    }

    override fun intercept(list: List<ChatMessage2>): List<ChatMessage2> {
        return list
    }

    override fun createPresenter(proxy: LazyValue<*>): ProtocolAdapter {
        return ProtocolAdapter(this, proxy)
    }

    override fun createSendItem(
        extensions: List<ChatMessage2>,
        message: ChatMessage2,
        index: Int,
        callback: CellCallback
    ): MessageItem {
        val arrowDrawable: ChatDrawerArrowDrawable = ShapeStyleFactory.createStyle(true)
        val sections = message.attachments ?: emptyList()
        val isExtension = ExtensionMapper.isExtension(message)
        val masking: MediaMaskInfo? = if (CoverFactory.hasCover(message)) {
            val locked = CoverFactory.isCoverLocked(message)
            val coverUrl = CoverFactory.getCoverUrl(message)
            val timestamp = if (coverUrl != null) LongParser.parseLong(coverUrl) else null
            MediaMaskInfo(locked, timestamp)
        } else {
            null
        }
        val status = message.msgStatus
        val uuid = message.uuid
        return SendMessageItem(callback, masking, arrowDrawable, sections, isExtension, status, uuid)
    }

    override fun createReceiveItem(
        extensions: List<ChatMessage2>,
        message: ChatMessage2,
        index: Int,
        callback: CellCallback
    ): MessageItem {
        val arrowDrawable: ChatDrawerArrowDrawable = ShapeStyleFactory.createStyle(false)
        val sections = message.attachments ?: emptyList()
        val masking: MediaMaskInfo? = if (CoverFactory.hasCover(message)) {
            val locked = CoverFactory.isCoverLocked(message)
            val coverUrl = CoverFactory.getCoverUrl(message)
            val timestamp = if (coverUrl != null) LongParser.parseLong(coverUrl) else null
            MediaMaskInfo(locked, timestamp)
        } else {
            null
        }
        val isExtension = ExtensionMapper.isExtension(message)
        val flag = MessageUtils.getMediaFlag(message)
        val safetyLevel = SafetyToolsHelper.getSafetyLevel(message)
        val masked = MessageUtils.isMasked(message) || this.context.sessionInfo.isMediaMsgMasking
        return ReceiveMessageItem(callback, masking, arrowDrawable, sections, isExtension, NudeFilterDiff(flag, safetyLevel), masked)
    }

    override fun getSendDiffCallback(): PowerCellDataSource<SendMessageItem>? {
        return null
    }

    override fun getReceiveDiffCallback(): PowerCellDataSource<ReceiveMessageItem>? {
        return null
    }

    override fun isEnabled(): Boolean {
        val api = IMCrossAppFeatureDiffApi.findApi()
        if (api != null) {
            api.syncFeatureDiff()
            return true
        }
        return false
    }
}
