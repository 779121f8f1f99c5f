/*
 * Turns a list of remote notice structs into notice tasks and hands each one to the caller's task
 * runner, one at a time and in list order, inside a trace section. Two codes queue a fixed task
 * only after a camera-feature check against the current conversation passes. The other two wrap
 * the struct itself in a NoticeTask.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.chatnotice.GroupChatNoticeViewModel
import com.ss.android.ugc.aweme.im.chatroom.api.model.SessionInfo
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct
import com.ss.android.ugc.aweme.im.saas.host.api.feature.camera.DMCameraFeature
import app.ui.CardContext2
import app.ui.NoticeTask
import app.ui.NoticeType
import common.TraceLogger

suspend fun AddRemoteNoticeTasks(
    noticeList: List<IMNoticeMsgStruct>,
    taskRunner: suspend (noticeTask: CardContext2) -> Boolean,
    appContext: Context,
    viewModel: GroupChatNoticeViewModel
) {
    TraceLogger.begin("GroupChatNoticeViewModel@b908.addRemoteTasks\$1")
    for (struct in noticeList) {
        // Codes not matched here are skipped silently, and the Boolean returned by the task runner
        // is never read.
        when (struct.noticeCode) {
            "chatroom_try_aigroupshot_popup" -> {
                // A null feature skips this notice without queuing anything.
                val dmCameraFeature: DMCameraFeature? = DMCameraFeature.prepareCamera()
                if (dmCameraFeature != null) {
                    val info: SessionInfo? = (viewModel).getSessionInfo()
                    // With no session info, the check gets an empty conversation id rather than
                    // being skipped.
                    if (dmCameraFeature.requestPermissions(appContext, info?.conversationId ?: "")) {
                        taskRunner.invoke(NoticeType.GROUP_SHOT_GET_STARTED_PROMOTION.toTask())
                        Unit
                    }
                }
            }
            "chatroom_aigroupshot_ongoing_banner" -> taskRunner.invoke(
                NoticeTask(NoticeType.ONGOING_GROUP_SHOT, struct)
            )
            "chatroom_guide_seller_live_reminder_banner" -> taskRunner.invoke(
                NoticeTask(
                    NoticeType.TURN_ON_GO_LIVE_NOTIFICATION_GUIDE_CARD_BANNER,
                    struct
                )
            )
            "try_game_effect_challenge" -> {
                val dmCameraFeature2: DMCameraFeature? = DMCameraFeature.prepareCamera()
                if (dmCameraFeature2 != null) {
                    val info2: SessionInfo? = (viewModel).getSessionInfo()
                    // This uses the same empty-id fallback as above, and the second argument is
                    // always null here.
                    if (dmCameraFeature2.isSameMedia(info2?.conversationId ?: "", null)) {
                        taskRunner.invoke(NoticeType.GAME_CHALLENGE_GET_STARTED_CREATION.toTask())
                        Unit
                    }
                }
            }
        }
    }
    TraceLogger.end("GroupChatNoticeViewModel@b908.addRemoteTasks\$1")
    return Unit
}
