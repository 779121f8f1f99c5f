/*
 * Turns a chat message that quotes a sticker-set template message into an AssemblyState for the
 * quote preview, or into EmptyResult when the quote does not apply. resolve first filters on the
 * reference info. It then asks the shared QuotedMessageViewModel for the decoded template and
 * builds two states: a middle state describing the sticker image, and a bottom state chosen by
 * sticker type. getLifecycle exposes the host fragment's lifecycle to ViewModelHost.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo
import com.ss.android.ugc.aweme.im.sdk.chat.feature.quoted.data.QuotedBusinessAttribute
import com.ss.android.ugc.aweme.im.sticker.api.IMStickerAiApi

/**
 * 引用贴纸解析
 */
class QuotedStickerComponent(fragment: Fragment) : QuotedContentResolver, ViewModelHost {

    /**
     * Delegated to AssemVMLazy, so it is resolved on first access rather than at construction. It
     * is built from the fragment's store-owner and host producers, keyed by the view model's class
     * name, and given the fragment's arguments and QuotedStickerVMFactory.
     */
    private val quotedMessageViewModel: QuotedMessageViewModel by QuotedMessageViewModel::class.let { viewModelClass ->
        AssemVMLazy(
            FragmentVMProviders.resolveViewModelClass(fragment, viewModelClass),
            { viewModelClass.java.name },
            DefaultVMFactory(),
            FragmentVMProviders.storeOwnerProducer(fragment),
            FragmentVMProviders.hostProducer(fragment),
            { fragment.arguments },
            QuotedStickerVMFactory,
        )
    }

    /**
     * Captured once at construction, so getLifecycle always reports the owning fragment's
     * lifecycle.
     */
    private val hostLifecycle: Lifecycle = fragment.lifecycle

    override fun getLifecycle(): Lifecycle = hostLifecycle

    override fun resolve(chatMessage: ChatMessage2): UiStateResult<AssemblyState> {
        val refInfo = chatMessage.referenceInfo ?: return EmptyResult
        // 1805: sticker set template message
        if (refInfo.ref_message_type?.toInt() != 1805) return EmptyResult
        if (refInfo.referenced_message_status == MessageStatus.DELETED || refInfo.referenced_message_status == MessageStatus.NOT_EXIST) {
            return EmptyResult
        }
        // msgId is used only as refS for video stickers; every other branch keys on
        // chatMessage.refMsgId.
        val msgId = refInfo.referenced_message_id ?: return EmptyResult
        // If the template cannot be obtained as QuotedStickerSetTemplateInfo, the result is still
        // a success: a generic sticker media state plus a plain QuotedMessageKey. The quote
        // therefore renders a placeholder instead of disappearing.
        val templateInfo = quotedMessageViewModel.getQuotedTemplateInfo(chatMessage,  QuotedMessageInfo.QuotedStickerSetTemplateInfo::class.java) ?: return SuccessResult(
            AssemblyState(
                middleState = QuotedMediaType.STICKER.toMediaUIState(),
                bottomState = QuotedMessageKey(chatMessage.refMsgId, chatMessage.referenceInfo?.ref_message_type))
        )
        val businessAttribute: QuotedBusinessAttribute? = templateInfo.businessAttribute
        // hasDownload reads StickerSetHolder.ids at resolve time, so later changes to that set do
        // not alter this result.
        val stickerHosData = QuotedSticker(
            model = UrlModelFactory.fromUrlList(templateInfo.urlList),
            stickerType = templateInfo.stickerType,
            stickerWidth = templateInfo.stickerWidth,
            stickerHeight = templateInfo.stickerHeight,
            isFlip = templateInfo.isFlip,
            hasDownload = StickerSetHolder.ids.value.contains(templateInfo.setId),
        )

        // stickerType is a string compared with each StickerType's type rendered by toString. A
        // null or unlisted value falls through to QuotedStaticSticker.
        val bottomState = when (templateInfo.stickerType) {
            StickerType.AIMOJI_STICKER_STATIC.type.toString() -> {
                // The rich AI bottom state is built only while IMStickerAiApi reports enabled.
                // Otherwise EmptyQuotedSticker is used, but the middle sticker image is still
                // shown.
                if (IMStickerAiApi.getInstance().isEnabled) {
                    // setId goes through toLongOrNull, so a non-numeric set id becomes null
                    // instead of throwing.
                    AiMojiQuotedSticker(
                        oriAnimatedUrl = UrlModelFactory.fromUrlList(templateInfo.urlList),
                        stickerId = templateInfo.stickerId,
                        stickerUserId = templateInfo.ownerUid,
                        expression = templateInfo.expression,
                        setId = templateInfo.setId?.toLongOrNull(),
                        stickerModelId = templateInfo.originalStickerId,
                        stickerVariant = templateInfo.stickerVariant,
                        typingStickerId = templateInfo.typingRecommendationStickerId,
                        creationsScene = templateInfo.creationScene,
                        mixStudioInfo = templateInfo.mixStudioInfo,
                        avatarDuoInfo = templateInfo.avatarDuoComponent,
                        refS = chatMessage.refMsgId,
                        refT = chatMessage.referenceInfo?.ref_message_type
                    )
                } else {
                    EmptyQuotedSticker
                }
            }
            StickerType.STATIC.type.toString() -> {
                QuotedSetSticker(refS = chatMessage.refMsgId, setId = templateInfo.setId, refT = chatMessage.referenceInfo?.ref_message_type)
            }
            StickerType.ANIMATED.type.toString() -> {
                QuotedSetSticker(refS = chatMessage.refMsgId, setId = templateInfo.setId, refT = chatMessage.referenceInfo?.ref_message_type)
            }
            // Both video variants key QuotedVideoSticker on the referenced message id checked
            // above.
            StickerType.VIDEO_STICKER_STATIC.type.toString() -> {
                QuotedVideoSticker(refS = msgId, refT = chatMessage.referenceInfo?.ref_message_type)
            }
            StickerType.VIDEO_STICKER_ANIMATED.type.toString() -> {
                QuotedVideoSticker(refS = msgId, refT = chatMessage.referenceInfo?.ref_message_type)
            }
            else -> {
                QuotedStaticSticker(refS = chatMessage.refMsgId, refT = chatMessage.referenceInfo?.ref_message_type)
            }
        }

        return SuccessResult(AssemblyState(
            middleState = stickerHosData,
            bottomState = bottomState,
            businessAttribute = businessAttribute)
        )
    }

}
