/*
 * Builds the render state for a system-notice skeleton row inflated from R.layout.ct5.
 * resolveState turns the message into a SystemContent through buildContent, but only when the
 * assembler has session info. It then attaches display data from the first
 * ISystemNoticeDisplayProtocol that accepts that content. When no content results, the message is
 * checked against the inline sticker kinds, and each kind compares the message with the id its
 * view model currently marks as triggering. Any other message is shown only if AiChatbotChecker
 * allows it.
 */
package app.ui

import android.content.Context

import com.bytedance.provider.impl.GScope
import com.ss.android.ugc.aweme.im.message.content.BaseContent
import com.ss.android.ugc.aweme.im.message.content.SystemContent
import com.ss.android.ugc.aweme.im.message.content.adapter.getOrParseJsonContent
import com.ss.android.ugc.aweme.im.message.template.card.BaseTemplate
import com.ss.android.ugc.aweme.im.messagelist.api.notice.protocol.ISystemNoticeDisplayProtocol
import com.ss.android.ugc.aweme.im.saas.host.api.feature.crossapp.IMCrossAppFeatureDiffApi
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.CheckMessage
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.FakeInlineMessageContent
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.skeleton.slot.NoticeReusedSkeletonUIContent
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.AISelfStickerInlineViewModel
import com.ss.android.ugc.aweme.im.sticker.api.viewmodel.Photo2StickerViewModel

import online.lihon.tiktok.R

/** 通知骨架屏绑定（NoticeReusedSkeletonUIContent） */
internal class NoticeSkeletonBinder(val assembler: SkeletonLayoutAssembler) : Assem<NoticeReusedSkeletonUIContent, NoticeRenderState>(
    HeaderData(NoticeReusedSkeletonUIContent::class, R.layout.ct5)
) {
    /**
     * Returns the state together with a visibility flag. The flag stays true unless no content was
     * built and the message is none of the inline sticker kinds, in which case AiChatbotChecker
     * decides.
     */
    override fun resolveState(
        messages: List<ChatMessage2>,
        message: ChatMessage2,
        position: Int
    ): AssemResult<NoticeRenderState> {
        val context = assembler.context_2
        // The state starts with no content, so a missing session and content that cannot be built
        // both lead to the sticker checks below.
        var state = NoticeRenderState(null)
        val sessionInfo = assembler.chatSessionState?.sessionInfo
        if (sessionInfo != null) {
            val content = buildContent(message, context)
            if (content != null) {
                // 取第一个声明可展示该内容的通知展示协议
                val customUiData = ScopedServiceLoader.getServices(GScope.LL, ISystemNoticeDisplayProtocol::class.java, false)
                    ?.firstOrNull { it.canDisplay(message, content) }
                    ?.createDisplayData(message, content)
                // customUiData is null when no protocol service is found or when none of them
                // accepts the content.
                state = NoticeRenderState(content = content, customUiData = customUiData)
            }
        }
        IMCrossAppFeatureDiffApi.get()
        var shouldShow = true
        if (state.content == null) {
            // The sticker kinds are tested in this order and only the first match applies.
            // forceShowSticker is true only for the message whose uuid equals the id its view
            // model currently holds, for example a uuid equal to msgIdTriggerInlineUnderUGC.
            if (StickerConverter.isUgcInlineSticker(message)) {
                val inlineStickerMsgId =
                    (assembler.photo2StickerViewModel.value as Photo2StickerViewModel).msgIdTriggerInlineUnderUGC.value
                state = state.copy(forceShowSticker = message.uuid == inlineStickerMsgId)
            } else if (StickerConverter.isPhotoInlineSticker(message)) {
                val photoStickerMsgId =
                    (assembler.photo2StickerViewModel.value as Photo2StickerViewModel).msgIdTriggerInlineUnderPhoto.value
                state = state.copy(forceShowSticker = message.uuid == photoStickerMsgId)
            } else if (StickerConverter.isLocalVideoInlineSticker(message)) {
                val localVideoStickerMsgId =
                    (assembler.photo2StickerViewModel.value as Photo2StickerViewModel).msgIdTriggerInlineUnderLocalVideo.value
                state = state.copy(forceShowSticker = message.uuid == localVideoStickerMsgId)
            } else if (StickerConverter.isAiSelfInlineSticker(message)) {
                // AI self stickers read their trigger id from a separate view model, unlike the
                // other three kinds.
                val aiStickerInlineMsgId =
                    (assembler.aiselfMessageViewModel.value as AISelfStickerInlineViewModel).msgIdTriggerInline.value
                state = state.copy(forceShowSticker = message.uuid == aiStickerInlineMsgId)
            } else {
                shouldShow = AiChatbotChecker.shouldShowNotice(message)
            }
        }
        return AssemResult(state, shouldShow)
    }

    /**
     * Returns null when the message yields nothing to display. Template messages never reach the
     * fake inline path or the check message path.
     */
    private fun buildContent(message: ChatMessage2, context: Context?): SystemContent? {
        if (AiChatbotChecker.isTemplateMessage(message)) {
            val content = TemplateContentParser.parse(message, BaseTemplate::class.java) ?: return null
            // Any exception while building template content is treated as no content instead of
            // failing the state resolution.
            return try {
                MessageExtractor.getTemplateContent(message, content)
            } catch (e: Exception) {
                null
            }
        }

        // A non-template message without parseable JSON content returns null before the check
        // message in localExt is read.
        val existing = getOrParseJsonContent(message, BaseContent::class.java) ?: return null
        val inline = MessageExtractor.getCheckMessage(message.localExt)
        val inlineContent = CheckMessage.getContent(inline)
        // A generated notice replaces the real content only when all of these hold: a context is
        // available to load strings, the message type is 7, the fake inline is not skipped, at
        // least one of the two experiment flags is on, and FakeInlineChecker agrees.
        if (message.msgType == 7 && context != null && !AiChatbotChecker.shouldSkipFakeInline(message) &&
            (ExperimentFlagOne2.isEnabled() || ExperimentFlagTwo2.isEnabled()) &&
            FakeInlineChecker.shouldShowFakeInline(message, true)
        ) {
            val displayName = context.getString(R.string.un8)
            // The {{1}} placeholder in the message string is replaced by the display name, matched
            // case-sensitively.
            val messageText = context.getString(R.string.un_)
                .replace("{{1}}", displayName, false)
            val inlineContent = FakeInlineMessageContent(0L, 34, displayName, messageText, "")
            return inlineContent.toSystemContent()
        }

        // A check message whose status message type is 1022 yields no content when it also carries
        // content of its own.
        if (inline?.statusMsg?.msgType == 1022 && inlineContent != null) return null
        // Extended content is used only when the sender, as a string, differs from the current
        // user id.
        if (existing.extContent != null && message.sender.toString() != (CommonServiceBridge.get().curUserId ?: "")) {
            return existing.extContent
        }
        // Otherwise the check message content is returned, which may be null.
        return inlineContent
    }
}
