/*
 * Builds at most one customize-label skeleton item, keyed by the last message's uuid. The label
 * appears only in a friend chat, only when the label helper enables it, and only when the
 * smart-reply service does not report the conversation as text-eligible. The last message must
 * also be sent by the current user and have msgType 7 or 1813. Each check that fails returns an
 * empty list, so callers get zero or one entry.
 */
package app.ui

import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import kotlin.jvm.internal.AwS243S0300000_21_I1

internal class CustomizeLabelItemProvider(
    private val assembler: SkeletonLayoutAssembler
) : SkeletonItemProvider {
    override val type: SkeletonItemType
        get() = SkeletonItemType.CUSTOMIZE_LABEL

    override val visible: Boolean
        get() = true

    override fun createItems(list: List<ChatMessage2>): List<SkeletonItem> {
        val customizeLabelHelper = ChatCustomizeHelperHolder.get()
        // A missing helper is treated the same as a false flag, so no label is produced.
        val showCustomizeLabel = customizeLabelHelper?.isShowLabelOnLastMessage ?: return emptyList()
        if (!showCustomizeLabel) return emptyList()
        val sessionState = assembler.chatSessionState ?: return emptyList()
        val sessionInfo = sessionState.sessionInfo ?: return emptyList()
        if (!sessionInfo.isFriendChat) return emptyList()

        val currentConversationId = assembler.chatSessionState?.sessionInfo?.conversationId.orEmpty()
        val showLabel = IMSmartReplyServiceHolder.getService().isTextEligible(currentConversationId)
        if (showLabel) return emptyList()

        // An empty message list has no last message and yields no item.
        val lastMessage = ListUtils.lastOrNull(list) ?: return emptyList()
        val isSendFromMe = MessageUtils.isSendFromMe(lastMessage)
        if (!isSendFromMe) return emptyList()

        val visibility = (lastMessage.msgType == 7 || lastMessage.msgType == 1813)
        if (!visibility) return emptyList()

        return listOf(
            SkeletonItemEntry(
                key = lastMessage.uuid,
                content = AwS243S0300000_21_I1(assembler, this, lastMessage, 8)
            )
        )
    }
}
