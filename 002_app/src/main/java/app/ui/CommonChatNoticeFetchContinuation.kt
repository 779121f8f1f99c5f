/*
 * Suspending fetch for the common chat notice view model: after the given delay it resets any
 * registered remind-users helper. It then has the repository fetch notices for the scene and
 * session. Each loaded notice is logged, and the result is placed into state through showNotice.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.CommonChatNoticeViewModel
import kotlinx.coroutines.delay

internal suspend fun CommonChatNoticeViewModel.fetchNotice(
    delayMillis: Long,
    chatScene: ChatScene,
    conversationId: String,
    realScene: String,
    sessionInfo: SessionInfo
) {
    TraceLogger.begin("CommonChatNoticeViewModel@3b85.fetchNotice\$1")
    delay(delayMillis)
    RemindUsersViewHelperHolder.getHelper()?.reset()
    // Without a repository nothing is fetched, but the closing trace marker is still written.
    noticeRepository?.let { repository ->
        // Creates the view model scope if it does not exist yet
        viewModelScope
        repository.fetch(chatScene, conversationId, realScene, sessionInfo, { notice ->
            NoticeEventLogger.onNoticeLoaded(notice, sessionInfo, conversationId)
        }, { notice ->
            setState { showNotice(notice) }
        })
    }
    TraceLogger.end("CommonChatNoticeViewModel@3b85.fetchNotice\$1")
}
