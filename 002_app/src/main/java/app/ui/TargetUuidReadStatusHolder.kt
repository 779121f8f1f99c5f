/*
 * Picks the one message that shows the read-status indicator in a reused skeleton slot. Call
 * updateTargetUuid on the current list before calling createItem for each message, because
 * createItem only compares each message's uuid with the cached targetUuid. The target is cleared
 * when session info is missing, when the receiver is filtered or the chat is a message request, or
 * when showReadReceipt is exactly false. A null showReadReceipt does not hide it.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.binarySearchReadMessage
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.receiverIsFilteredOrMessageRequest
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SingleChatMessageStatusReusedSkeletonUIContent

internal class TargetUuidReadStatusHolder(
    private val assembler: SkeletonLayoutAssembler
) : Assem<SingleChatMessageStatusReusedSkeletonUIContent, ReadStatusContent>(SkeletonSlotConfig(SingleChatMessageStatusReusedSkeletonUIContent::class, SkeletonSlotMode.REUSED)) {
    /**
     * Null means no message shows read status. The value persists until the next updateTargetUuid
     * call.
     */
    private var targetUuid: String? = null

    override fun updateTargetUuid(list: List<ChatMessage2>) {
        val sessionInfo = assembler.chatSessionState?.sessionInfo
        val shouldIgnoreReadStatus = receiverIsFilteredOrMessageRequest(sessionInfo)
        targetUuid = if (sessionInfo == null || shouldIgnoreReadStatus || assembler.messageListViewModel2.state.showReadReceipt == false) {
            null
        } else {
            val acker = IMCoreProxyServiceHolder.getService()
                ?.getBiz(ImBizType.TIKTOK_SOCIAL_IM)
                ?.ackTracker
            binarySearchReadMessage(list = list, sessionInfo = sessionInfo, hiAckTracker = acker)
        }
    }

    override fun createItem(
        list: List<ChatMessage2>,
        message: ChatMessage2,
        index: Int
    ): AssemResult<ReadStatusContent> {
        // Read status is visible only on the target message, and only while no feedback is showing
        // for it.
        val feedbackVisible = targetUuid == message.uuid &&
            !ServiceLocator.get(IIMBusinessChatService).feedbackService.isFeedbackShowing(message, list)
        return AssemResult(
            data = ReadStatusContent(readStatusVisible = feedbackVisible),
            show = feedbackVisible
        )
    }
}
