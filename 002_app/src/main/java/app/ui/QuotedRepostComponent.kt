/*
 * Turns a chat message that quotes a repost template message into an AssemblyState for the quote
 * preview. resolve gets QuotedRepostTemplateInfo from the lazily resolved QuotedMessageViewModel.
 * Only when the repost succeeded does it build either a media card for story reposts or a text
 * line; every other case falls back to a text-only state. hasRepostText is the shared rule for
 * whether repost text is shown.
 */
package app.ui

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.bytedance.assem.arch.viewModel.AssemVMLazy
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.im.message.template.component.RepostCardStatusComponent
import com.ss.android.ugc.aweme.im.saas.host.api.feature.repost.RepostFeature
import com.ss.android.ugc.aweme.im.sdk.chat.controller.utils.QuotedMessageViewModel
import com.ss.android.ugc.aweme.im.sdk.chat.data.dto.QuotedMessageInfo

/**
 * 引用帖子解析
 */

class QuotedRepostComponent(fragment: Fragment) : QuotedContentResolver, ViewModelHost {

    private val quotedMessageViewModel: QuotedMessageViewModel by QuotedMessageViewModel::class.let { viewModelClass ->
        AssemVMLazy(
            FragmentVMProviders.resolveViewModelClass(fragment, viewModelClass),
            { viewModelClass.java.name },
            DefaultVMFactory(),
            FragmentVMProviders.storeOwnerProducer(fragment),
            FragmentVMProviders.hostProducer(fragment),
            { fragment.arguments },
            QuotedRepostVMFactory,
        )
    }

    private val hostLifecycle: Lifecycle = fragment.lifecycle

    companion object {
        /**
         * Returns true only for non-empty text when RepostFeature is absent or enabled. A null
         * RepostFeature.instance makes the comparison with false fail, so text such as "hi" still
         * counts.
         */
        fun hasRepostText(text: String?): Boolean {
            if (text.isNullOrEmpty()) {
                return false
            }
            if (RepostFeature.instance?.isEnabled() == false) {
                return false
            }
            return true
        }
    }

    override fun getLifecycle(): Lifecycle = hostLifecycle

    override fun resolve(chatMessage: ChatMessage2): UiStateResult<AssemblyState> {
        // 1817: repost template message
        if (chatMessage.referenceInfo?.ref_message_type?.toInt() != 1817) return EmptyResult
        // May be null; a null result, like any status other than success, goes to the fallback
        // branch below.
        val templateInfo = quotedMessageViewModel.getQuotedTemplateInfo(chatMessage, QuotedMessageInfo.QuotedRepostTemplateInfo::class.java)
        if (templateInfo != null && templateInfo.repostStatus == RepostCardStatusComponent.REPOST_CARD_STATUS_REPOST_SUCCESS) {
            return when {
                // StoryUtils2.isStoryRepost decides between the cover-and-text media card and the
                // plain text line.
                StoryUtils2.isStoryRepost(chatMessage) -> {
                    SuccessResult(
                        AssemblyState(
                        middleState = RepostTemplateMedia(
                            cover = try {
                                UrlModel().apply { urlList = templateInfo.repostCover }
                            } catch (e: Exception) {
                                UrlModel()
                            },
                            text = RepostTextData(
                                text = if (hasRepostText(templateInfo.repostText).not()) "" else templateInfo.repostText.orEmpty(),
                                repostStatus = templateInfo::repostStatus
                            )
                        ),
                        bottomState = QuotedRepostKey(
                            awemeId = templateInfo.awemeId,
                            repostUid = templateInfo.repostUid,
                            chatMessage = chatMessage,
                            refS  = chatMessage.refMsgId,
                            refT = chatMessage.referenceInfo?.ref_message_type,
                        ),
                        businessAttribute = templateInfo.businessAttribute
                    ))
                }
                else -> {
                        SuccessResult(
                            AssemblyState(
                            middleState = RepostTemplateText(if (!hasRepostText(templateInfo.repostText)) QuotedText(resId = 2131849444, args = templateInfo.reposterName)
                            else QuotedText(resId = 2131849445, args = listOf(templateInfo.reposterName, templateInfo.repostText))
                        ),
                            bottomState = QuotedRepostMessageKey(refS = chatMessage.refMsgId, refT = chatMessage.referenceInfo?.ref_message_type),
                            businessAttribute = templateInfo.businessAttribute
                    ))
                }
            }
        } else {
            // hint for a post that is invisible or otherwise unavailable
            val str = if (templateInfo?.repostStatus == RepostCardStatusComponent.REPOST_CARD_STATUS_POST_INVISIBLE) {
                // Chosen only for the invisible status; a null templateInfo or any other
                // non-success status gets the other id.
                2131849443
            } else {
                2131849442
            }

            // No format args are supplied here, and the bottom state is a plain QuotedMessageKey
            // rather than a repost key.
            return SuccessResult(AssemblyState(
                middleState = RepostTemplateText(QuotedText(resId = str, args = null as List<String>?)),
                bottomState = QuotedMessageKey(chatMessage.refMsgId, chatMessage.referenceInfo?.ref_message_type)))
        }

    }

}
