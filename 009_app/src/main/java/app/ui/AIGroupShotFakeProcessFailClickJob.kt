/*
 * Reads the template id stored in a message's local ext and, if one is found, runs the
 * fake-process-fail action for it on the IO dispatcher, all inside one trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import kotlinx.coroutines.withContext

suspend fun aiGroupShotFakeProcessFailClickJob(handler: HostActivity, sessionInfo: SessionInfo, messageId: String) {
    TraceLogger.beginSection("AIGroupShotFakeProcessFailInlineHandler@abad.createActionClickHandler$1\$onClickAction$1")
    val bye = ServiceLocator16.get(MessageRepository.DEFAULT)
    val bag = bye?.findMessage(messageId)
    // A missing repository, message or key gives null here, and then no action runs.
    val templateId = bag?.localExt?.get("local_ext_group_shot_template_id") as String?
    if (templateId != null) {
        withContext(IoDispatcher.instance) {
            fakeProcessFailAction(handler, sessionInfo, templateId)
        }
    }
    TraceLogger.endSection("AIGroupShotFakeProcessFailInlineHandler@abad.createActionClickHandler$1\$onClickAction$1")
}
