/*
 * Marks the read-status message per item in the same way as the other reused-slot holder, with
 * updateTargetUuid called before createItem on each list. Here the target is cleared only when
 * session info is missing or isUnacceptedOrReceiverIsFiltered holds. Unlike the other holder,
 * there is no showReadReceipt check. The binary search receives an ack tracker that is null when
 * the core proxy service or the requested business is unavailable.
 */
package app.ui

import com.ss.android.ugc.aweme.im.b2c.api.IIMBusinessChatService
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.binarySearchReadMessage
import com.ss.android.ugc.aweme.im.sdk.chat.data.model.isUnacceptedOrReceiverIsFiltered
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.base.SkeletonLayoutAssembler
import com.ss.android.ugc.aweme.im.sdk.chat.ui.slots.SingleChatMessageStatusReusedSkeletonUIContent

internal class TargetUuidReadStatusHolder2(
    private val assembler: SkeletonLayoutAssembler
) : Assem<SingleChatMessageStatusReusedSkeletonUIContent, ReadStatusContent>(SkeletonSlotConfig(SingleChatMessageStatusReusedSkeletonUIContent::class, SkeletonSlotMode.REUSED)) {
    private var targetUuid: String? = null

    override fun updateTargetUuid(list: List<ChatMessage2>) {
        val sessionInfo = assembler.chatSessionState?.sessionInfo
        val shouldIgnoreReadStatus = isUnacceptedOrReceiverIsFiltered(sessionInfo)
        targetUuid = if (sessionInfo == null || shouldIgnoreReadStatus) {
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
        // Two conditions must both hold: the message is the cached target, and feedback is not
        // showing for it. The same result sets both the content flag and the slot's visibility.
        val feedbackVisible = targetUuid == message.uuid &&
            !ServiceLocator.get(IIMBusinessChatService).feedbackService.isFeedbackShowing(message, list)
        return AssemResult(
            data = ReadStatusContent(readStatusVisible = feedbackVisible),
            show = feedbackVisible
        )
    }
}
