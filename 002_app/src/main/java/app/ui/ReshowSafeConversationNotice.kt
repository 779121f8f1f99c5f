/*
 * Re-adds notices to the view model's flow engine after the input is hidden. The chat request
 * check runs in a separate coroutine on the given scope. The one-shot safe conversation notice is
 * decided synchronously in the caller's coroutine.
 */
package app.ui

import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.IMFromMessageTips
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct
import com.ss.android.ugc.aweme.im.chatroom.api.repo.IChatRequestRepository
import app.ui.ChatRepositoryHolder
import common.MapUtils2
import app.ui.NoticeTask
import app.ui.NoticeType
import common.TraceLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun ReshowSafeConversationNotice(
    scope: CoroutineScope,
    info: SessionInfo,
    model: BaseCommonChatNoticeViewModel
) {
    TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.reshowBannersAfterInputHidden\$1")
    // Shortly after the input is hidden, show the chat request banner again if this conversation is a chat request
    scope.launch {
        TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.reshowBannersAfterInputHidden\$1\$1")
        delay(50L)
        val repository: IChatRequestRepository? = ChatRepositoryHolder.get()
        // If there is no repository or the conversation check fails, nothing is added.
        if (repository != null && repository.checkConversation(info.conversationId)) {
            model.flowEngine.addNotice(NoticeType.CHAT_REQUEST_START.toTask())
        }
        TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.reshowBannersAfterInputHidden\$1\$1")
    }
    if (info.showSafeConversationAfterKeyboardDismiss) {
        // The flag is cleared before queuing, so later calls for the same session skip this notice
        // until the flag is set again.
        info.showSafeConversationAfterKeyboardDismiss = false
        // The notice struct is built locally around the tips from MapUtils2.getTips(), with no
        // message from the server behind it.
        val struct: IMNoticeMsgStruct =
            IMNoticeMsgStruct(1026, "high_risk_predator_report_notice", IMFromMessageTips(null, null, MapUtils2.getTips()), null)
        model.flowEngine.addNotice(NoticeTask(NoticeType.SAFE_CONVERSATION, struct))
    }
    TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.reshowBannersAfterInputHidden\$1")
    return Unit
}
