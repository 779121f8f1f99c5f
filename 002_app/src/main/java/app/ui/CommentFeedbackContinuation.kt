/*
 * Sends comment-reply feedback through LiveAIReplyApi, then publishes the message id and feedback
 * type on the watcher's reply channel, whether or not the call succeeded.
 */
package app.ui

import com.bytedance.android.live.aireply.LiveAIReplyApi
import com.bytedance.android.livesdk.aireply.AIReplyWatcherManagerService
import com.bytedance.android.livesdk.model.message.CommentReplyMessage

/**
 * 评论反馈续体。
 */
suspend inline fun feedbackComment(
    isComment: Boolean,
    msg: CommentReplyMessage,
    roomId: Long,
    eventChannel: AIReplyWatcherManagerService
) {
    try {
        // Non-comment feedback maps to 2 and comment feedback maps to 1.
        val feedbackType = if (!isComment) 2 else 1
        try {
            val api = ServiceFactory.getInstance().getService(LiveAIReplyApi::class.java)
            api.commentReplyFeedback(msg.messageId, roomId, feedbackType)
            // This is set only after the request returns, so the pair emitted next carries the new
            // type.
            msg.feedbackType = feedbackType
            val pair = Pair(msg.messageId, msg.feedbackType)
            eventChannel.replyChannel.emit(pair)
        } catch (e: Throwable) {
            if (e is PromptException && e.prompt.length > 0) {
                ToastUtils.showMessage(e.prompt)
            } else {
                ToastUtils.showResource(2131857068)
            }
            // On failure, the pair carries the message's earlier feedbackType, so listeners see it
            // unchanged.
            val pair = Pair(msg.messageId, msg.feedbackType)
            eventChannel.replyChannel.emit(pair)
        }
    } finally {
        // This runs in finally, so the flag clears even if emit throws.
        msg.isProcessing = false
    }
}
