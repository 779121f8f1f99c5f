package app.ui

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.im.common.model.SetSticker
import com.ss.android.ugc.aweme.im.common.model.StickerItem
import com.ss.android.ugc.aweme.im.common.model.VideoSticker
import com.ss.android.ugc.aweme.im.message.content.FeatureAttachmentContent
import com.ss.android.ugc.aweme.im.quickchat.InputViewDelegateFactory
import com.ss.android.ugc.aweme.im.sdk.chat.feature.reply.feature.feed.assem.viewmodel.QuickReplyEmojiViewModel
import com.ss.android.ugc.aweme.services.dm.DMCreativeStickerFontData
import kotlin.jvm.internal.AFwS187S0000000_21_I1
import kotlin.jvm.internal.AwS555S0100000_21_I1

internal class DelegatingInputPanel(
    panelLazy: LazyValue<PanelState>,
    private val fragment: ChatFragment,
    private val attachmentType: Int,
    private val attachmentId: String,
    private val conversation: ChatMessage2,
    private val enterFrom: String,
    private val enterMethod: String,
    private val sharedFeedType: String,
    private val lifecycleOwner: HostActivity,
    private val onSent: ((CharSequence) -> Unit)?,
) : EmojiInputController {

    private val delegate: EmojiInputController =
        requireNotNull(pluggableSpi(InputViewDelegateFactory::class.java)).createInputViewDelegate(
            panelLazy,
            fragment,
            DelegateConfigHolder.delegateConfig,
        )

    override fun sendAttachment(attachment: AttachmentContent, actionCode: String?) {
        delegate.sendAttachment(attachment, actionCode)
    }

    override fun sendRecordMessage(record: RecordMessage, clickType: RecordClickType) {
        delegate.sendRecordMessage(record, clickType)
    }

    @StickerInputApi
    override fun sendVideoSticker(videoSticker: VideoSticker) {
        delegate.sendVideoSticker(videoSticker)
    }

    override fun sendStickerItem(stickerItem: StickerItem, clearInput: Boolean) {
        delegate.sendStickerItem(stickerItem, clearInput)
    }

    override fun isPanelShowing(): Boolean {
        return delegate.isPanelShowing()
    }

    override fun sendTextMessage(content: CharSequence?, isFromQuickEmoji: Boolean) {
        if (content != null) {
            val featureContent = FeatureAttachmentContent(attachmentType, attachmentId, conversation.sender, null, null)
            val conversationId = conversation.conversationId
            if (conversationId != null) {
                val pair = SendMessageHelper.splitText(content)
                val text = pair.first
                val spans = pair.second
                val textContent = SendMessageHelper.buildTextContent(text, spans, true, featureContent)
                val referenceInfo = SendMessageHelper.buildReferenceInfo(conversation)
                val ext = SendMessageHelper.buildExt(conversation, enterMethod, null, null, null)
                ext["enter_from"] = enterFrom
                ext["enter_method"] = enterMethod
                if (sharedFeedType.isNotEmpty()) {
                    ext["shared_feed_type"] = sharedFeedType
                }
                val contentExt = SendMessageHelper.buildContentExt(spans, null, null)
                if (ImCoreSwitch.isEnabled()) {
                    val business = ImBusiness.TIKTOK_SOCIAL_IM
                    val messageSender = ImCoreProxyProvider.get()?.getCoreInstance(business)?.getMessageSender()
                    if (messageSender != null) {
                        val params = SendMessageParams(
                            conversationKey = ConversationKey(conversationId),
                            messageType = MessageTypes.typeOf(textContent),
                            body = MessageBody(ContentSerializer.encode(textContent, false)),
                            contentExt = contentExt,
                            ext = ext,
                            referenceInfo = referenceInfo,
                        )
                        messageSender.send(params, SendOptions(), QuickChatSendCallback)
                    }
                } else {
                    val builder = MessageSenders.newBuilder()
                    builder.conversationId(conversationId)
                    builder.content(textContent)
                    builder.referenceInfo(referenceInfo)
                    builder.ext(ext)
                    builder.contentExt(contentExt)
                    builder.send()
                }
            }
            val actionType = if (isFromQuickEmoji) {
                AssemViewModelLazy(
                    QuickReplyEmojiViewModel::class,
                    null,
                    DefaultViewModelKey(),
                    ViewModelOwners.storeOwnerOf(lifecycleOwner),
                    ViewModelFactories.fromOwner(lifecycleOwner as? HasDefaultViewModelProviderFactory),
                    AFwS187S0000000_21_I1.`get$arr$`(574),
                    HostStoreProducer(lifecycleOwner),
                    HostFactoryProducer(lifecycleOwner),
                    HostExtrasProducer(lifecycleOwner),
                ).value.setState(AwS555S0100000_21_I1(content, 513))
                ActionType17.ACTION_SEND_QUICK_EMOJI
            } else {
                ActionType17.ACTION_SEND_MESSAGE
            }
            fragment.reportAction(actionType)
            onSent?.invoke(content)
        }
    }

    override fun resetPanel() {
        delegate.resetPanel()
    }

    override fun setPanelVisible(visible: Boolean) {
        delegate.setPanelVisible(visible)
    }

    override fun applyFontData(fontData: DMCreativeStickerFontData) {
        delegate.applyFontData(fontData)
    }

    override fun clearInput() {
        delegate.clearInput()
    }

    override fun sendSetSticker(setSticker: SetSticker) {
        delegate.sendSetSticker(setSticker)
    }
}
