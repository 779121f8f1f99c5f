/*
 * Deletes an AI group-shot task on the main scope. On success, it re-encodes the card as recalled
 * by its owner and saves the message, then always publishes the success flag to the view state.
 */
package app.ui

import com.ss.android.ugc.aweme.groupshot.AIGroupShotRecallVMImpl
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal fun AIGroupShotRecallVMImpl.deleteTask(
    template: AIGroupShotCardTemplate,
    bag: ChatMessage2,
) {
    MainScope().launch {
        var isSuccess = false
        try {
            isSuccess = ImServiceHolder.instance
                .publishController()
                .deleteTask(template.taskId)
            if (isSuccess) {
                val event = ChatMessageEvent2("remove user photos")
                // The card content is replaced only after the remote delete reports success;
                // otherwise the stored message is left unchanged.
                bag.setContentPB(
                    template.copy(
                        recallMode = RecallMode.RECALL,
                        isOwnRecalled = true,
                    ).encode()
                )
                MessageSaver.save(event, bag)
            }
        } catch (e: Exception) {
            ImLogger.e("AIGroupShotRecallVM", e.message.toString())
        } finally {
            // isSuccess stays false when deleteTask throws, so the state then reports failure.
            setState { copy(deleteTaskSuccess = isSuccess) }
        }
    }
}
