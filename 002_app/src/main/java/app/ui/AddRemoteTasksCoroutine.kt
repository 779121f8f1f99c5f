/*
 * Processes one batch of server notices for a single chat. When no notice starts or reports a sent
 * chat request, it clears the stored chat request for the conversation and refetches short cards
 * in the background. The whole batch then goes to the unavailable-chat and request-state handlers,
 * and each known notice code is turned into a task passed to publish; unknown codes are ignored.
 * The trace section is closed in finally, so it also ends on early return or exception.
 */
package app.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.im.common.model.IMNoticeMsgStruct
import com.ss.android.ugc.aweme.im.sdk.chat.ui.base.assems.chatnoticenew.viewmodel.SingleChatNoticeViewModel
import kotlinx.coroutines.launch

/**
 * Body of the coroutine started by SingleChatNoticeViewModel.addRemoteTasks().
 *
 * Resets the chat request state when none of the notices is a chat request notice,
 * then turns each remote notice into a task handed to [publish].
 */
suspend fun SingleChatNoticeViewModel.addRemoteTasks(
    notices: List<IMNoticeMsgStruct>,
    publish: suspend (CardContext2) -> Boolean,
    context: Context
) {
    TraceLogger.beginSection("SingleChatNoticeViewModel@3e8d.addRemoteTasks\$1")
    try {
        // Without session info nothing is reset or published, but the finally block still ends the
        // trace section.
        val conversation = sessionInfo ?: return
        val info = sessionInfo
        // An empty notice list also passes this check and triggers the reset.
        if (info != null &&
            notices.none { it.noticeCode == "chat_request_start" || it.noticeCode == "chat_request_sent" }
        ) {
            chatRequestRepository?.resetChatRequest(info.conversationId)
            // Launched on viewModelScope rather than awaited, so publishing below does not wait
            // for the fetch.
            viewModelScope.launch {
                fetchShortCardAssembler()
            }
        }
        handleChatUnavailableNotice(notices, publish)
        handleChatRequestStateNotice(notices, publish)
        for (item in notices) {
            when (item.noticeCode) {
                "chatroom_try_aigroupshot_popup" -> {
                    // The group shot promotion is published only when the banner check passes for
                    // this conversation.
                    if (GroupShotBanner.canShowServerTriggerBanner(
                            context,
                            conversation.conversationId,
                            false
                        )
                    ) {
                        publish(NoticeType.GROUP_SHOT_GET_STARTED_PROMOTION.toTask())
                    }
                }
                "streak_remind_permission" -> requestStateChecked = true
                "smart_reply_chatroom_creator" -> {
                    publish(NoticeTask(NoticeType.SMART_REPLY_INTRO_BANNER, item))
                }
                "chatroom_aigroupshot_ongoing_banner" -> publish(
                    NoticeTask(NoticeType.ONGOING_GROUP_SHOT,
                    item))
                "chat_request_sent", "chat_request_start" -> item.noticeCode?.let {
                    // The let never skips here, because the code has already matched a non-null
                    // literal.
                    dispatchRequestEvent(
                        it,
                        publish
                    )
                }
                "chat_ec" -> publish(NoticeTask(NoticeType.EC_SELLER, item))
                "disclaimer_v6_popup" -> publish(NoticeTask(NoticeType.B2C_DISCLAIMER_POPUP, item))
                "try_game_effect_challenge" -> {
                    val runtime = ImServiceHolder.chatRuntime()
                    conversation.fromUser?.uid
                    // The game challenge task is gated by frequency control keyed on the
                    // conversation id.
                    if (runtime.frequencyControlled
                            .isFrequencyAllowed(conversation.conversationId)
                    ) {
                        publish(NoticeType.GAME_CHALLENGE_GET_STARTED_CREATION.toTask())
                    }
                }
            }
        }
    } finally {
        TraceLogger.endSection("SingleChatNoticeViewModel@3e8d.addRemoteTasks\$1")
    }
}
