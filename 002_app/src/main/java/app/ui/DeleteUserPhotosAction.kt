/*
 * Removes the current user's photos from an AI group-shot task on the main scope. On success, it
 * rewrites the card message without the current user and saves it. The view state's success flag
 * is set whatever the outcome.
 */
package app.ui

import com.ss.android.ugc.aweme.groupshot.AIGroupShotRecallVMImpl
import com.ss.android.ugc.aweme.im.message.template.card.AIGroupShotCardTemplate
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

internal fun AIGroupShotRecallVMImpl.deleteUserPhotos(
    template: AIGroupShotCardTemplate,
    bag: ChatMessage2,
) {
    MainScope().launch {
        var isSuccess = false
        try {
            isSuccess = ImServiceHolder.instance
                .publishController()
                .removeUserPhotos(template.taskId)
            if (isSuccess) {
                val event = ChatMessageEvent2("remove user photos")
                val userInfoList = template.userInfo
                    .filter { it.userId.toString() != (AccountService2.instance().curUserId ?: "") }

                val newTemplate = template.copy(
                    userInfo = userInfoList,
                )
                bag.setContentPB(newTemplate.encode())
                MessageSaver.save(event, bag)
            }
        } catch (e: Exception) {
            ImLogger.e("AIGroupShotRecallVM", e.message.toString())
        } finally {
            // Runs after success, a false result or an exception. If the save throws after a true
            // result, the flag stays true.
            setState { copy(deleteUserPhotosSuccess = isSuccess) }
        }
    }
}
