/*
 * Runs as a coroutine body that passes every feedbackState emission from the AI reply watcher
 * service to a FeedbackCollector built from the message, context holder, position and dialog.
 */
package app.ui

import com.bytedance.android.livesdk.aireply.AIReplyAssistantFeedbackDialog
import com.bytedance.android.livesdk.model.message.CommentReplyMessage
import kotlinx.coroutines.CoroutineScope

/** Collects the AI reply watcher's feedback state for the feedback dialog. */
class AIReplyFeedbackCollectSuspend(
    val message: CommentReplyMessage,
    val contextHolder: FeedbackContextHolder,
    val position: Int,
    val dialog: AIReplyAssistantFeedbackDialog
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // collect suspends until the flow completes or the scope is cancelled, so this body lasts
        // as long as the launching scope.
        AIReplyWatcherManagerHolder.getService().feedbackState
            .collect(FeedbackCollector(message, contextHolder, position, dialog))
    }
}
