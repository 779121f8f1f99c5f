package app.ui

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.binarySearchReadMessage
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.isUnacceptedOrReceiverIsFiltered
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.receiverIsFilteredOrMessageRequest
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import kotlin.jvm.internal.AFwS142S0000000_21_I1

internal class ReadStatusItemProvider(
    private val assembler: SkeletonLayoutAssembler
) : SkeletonItemProvider {
    override val type: SkeletonItemType
        get() = SkeletonItemType.READ_STATUS

    override val visible: Boolean
        get() = false

    override fun createItems(list: List<ChatMessage2>): List<SkeletonItem> {
        val sessionState = assembler.chatSessionState ?: return emptyList()
        val sessionInfo = sessionState.sessionInfo ?: return emptyList()
        val filtered = if (assembler.isSmartReplyEnabled) {
            isUnacceptedOrReceiverIsFiltered(sessionInfo)
        } else {
            receiverIsFilteredOrMessageRequest(sessionInfo)
        }
        if (filtered) return emptyList()
        if (!assembler.isSmartReplyEnabled && assembler.messageListViewModel2.state.showReadReceipt == false) {
            return emptyList()
        }

        val acker = IMCoreProxyServiceHolder.getService()
            ?.getBiz(ImBizType.TIKTOK_SOCIAL_IM)
            ?.ackTracker
        val targetUuid = binarySearchReadMessage(list = list, sessionInfo = sessionInfo, hiAckTracker = acker)
            ?: return emptyList()
        val message = list.firstOrNull { it.uuid == targetUuid } ?: return emptyList()
        val businessChatService = ServiceLocator.get(IIMBusinessChatService)
        val feedbackVisible = businessChatService.feedbackService.isFeedbackShowing(message, list)
        if (feedbackVisible) return emptyList()

        return listOf(
            SkeletonItemEntry(
                key = targetUuid,
                content = AFwS142S0000000_21_I1.`get$arr$`(182)
            )
        )
    }
}
