/*
 * Suspending fetch for the base chat notice view model that first waits the given delay and resets
 * the remind-users helper if one is registered. It then asks the notice repository to fetch for
 * the scene, conversation and session, with trace markers around the whole run.
 */
package app.ui

import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.chatnotice.viewmodel.BaseCommonChatNoticeViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import kotlinx.coroutines.delay

internal suspend fun BaseCommonChatNoticeViewModel.fetchNotice(
    delayMillis: Long,
    chatScene: ChatScene,
    conversationId: String,
    realScene: String,
    sessionInfo: SessionInfo
) {
    TraceLogger.begin("BaseCommonChatNoticeViewModel@63e8.fetchNotice\$1")
    delay(delayMillis)
    RemindUsersViewHelperHolder.getHelper()?.reset()
    noticeRepository?.let { repository ->
        // Creates the view model scope if it does not exist yet
        viewModelScope
        // The first callback only logs each loaded notice; the second applies showNotice to the
        // view model state.
        repository.fetch(chatScene, conversationId, realScene, sessionInfo, { notice ->
            NoticeEventLogger.onNoticeLoaded(notice, sessionInfo, conversationId)
        }, { notice ->
            setState { showNotice(notice) }
        })
    }
    TraceLogger.end("BaseCommonChatNoticeViewModel@63e8.fetchNotice\$1")
}
