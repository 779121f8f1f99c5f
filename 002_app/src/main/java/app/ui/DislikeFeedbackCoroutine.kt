/*
 * Handles a dislike on a chat message. It reads the current user's existing like and dislike state
 * and may log the click. Depending on that state, it then sends a dislike, cancels one, or does
 * nothing. A sent dislike goes to the feedback API, followed by either an IO-context send step or
 * an exposure report plus a notify step, chosen by SmartReplyConfig.enabled.
 */
package app.ui

import Y.CallbackDispatcher3
import android.content.Context
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.BotFeedbackCancelRequest
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.BotFeedbackRequest
import com.ss.android.ugc.aweme.im.smartreply.impl.feedback.FeedbackActionEnum
import java.util.Collections

class DislikeFeedbackCoroutine(
    private val context: Context,
    private val message: ChatMessage,
    private val triggerType: String
) {
    suspend fun notifyMsgDislikeFeedback() {
        TraceLogger.begin("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback$1")
        try {
            // Both flags come from the message's stored per-user feedback map through
            // FeedbackCache2, so they reflect the state before this tap.
            var isPositive = FeedbackCache2.isPositive(message)
            var isNegative = FeedbackCache2.isNegative(message)
            // Only the negative flag decides the click name: an already-disliked message logs
            // click_negative_reverse, and anything else logs click_negative.
            val feedbackState = Pair(isPositive, isNegative).second

            val clickType = if (feedbackState) "click_negative_reverse" else "click_negative"

            // Long-press triggers skip this click report; other triggers launch it on
            // AnalyticsHelper.scope with the current mob value.
            if (triggerType != "long_press") {
                CoroutineLauncher.launch(
                    AnalyticsHelper.scope, null, null,
                    ReportNegativeClickCoroutine(
                        message,
                        CopyLinkContext.current.currentData.mobValue,
                        clickType,
                        null
                    ),
                    3
                )
            }

            // Pair equality compares both flags, so exactly one branch matches: liked gets a
            // dislike sent, disliked gets the dislike cancelled, neither gets a fresh dislike, and
            // both sends nothing.
            when (Pair(isPositive, isNegative)) {
                Pair(true, false) -> {
                    val request = BotFeedbackRequest(
                        IntBoxer.boxInt(FeedbackActionEnum.FEEDBACK_ACTION_ENUM_DISLIKE.value),
                        IntBoxer.boxLong(message!!.msgId),
                        null, null, null
                    )
                    // The callback gets the message and a branch-specific integer tag: 84 here, 85
                    // for the cancel, 86 for a fresh dislike.
                    FeedbackApiProvider.getFeedbackApi().feedback(request).subscribe(
                        CallbackDispatcher3(message, 84)
                    )
                    // When enabled, the follow-up runs in IoDispatcher.context, with the panel
                    // type set by whether the message is a creator message. Otherwise a
                    // feedback-type exposure is reported with one option holding the message id,
                    // and then a notify step runs.
                    if (SmartReplyConfig.enabled) {
                        val isCreator = if (MessageUtils.isCreatorMessage(message)) PanelType2.CREATOR else PanelType2.USER
                        CoroutineLauncher.withContext(
                            IoDispatcher.context,
                            DislikeFeedbackSend2(isCreator, message, triggerType, null)
                        )
                    } else {
                        val info = MediaOptionBuilder()
                        val infoBuilder = MediaOptionInfoBuilder()
                        infoBuilder.msgId = IntBoxer.boxLong(message!!.msgId)
                        info.info = infoBuilder.build()
                        val option = info.build()
                        SmartReplyService.reportExposure(
                            InteractionType2.INTERACTION_TYPE_FEEDBACK,
                            null,
                            Collections.singletonList(option)
                        )
                        CoroutineLauncher.withContext(
                            IoDispatcher.context,
                            DislikeFeedbackNotifyCoroutineOne(context, null)
                        )
                    }
                }
                Pair(false, true) -> {
                    val cancelRequest = BotFeedbackCancelRequest(
                        IntBoxer.boxLong(message!!.msgId),
                        IntBoxer.boxInt(FeedbackActionEnum.FEEDBACK_ACTION_ENUM_DISLIKE.value)
                    )
                    FeedbackApiProvider.getFeedbackApi().feedbackCancel(cancelRequest).subscribe(
                        CallbackDispatcher3(message, 85)
                    )
                }
                // Same flow as the liked branch, but with its own callback tag and its own send
                // and notify steps.
                Pair(false, false) -> {
                    val request = BotFeedbackRequest(
                        IntBoxer.boxInt(FeedbackActionEnum.FEEDBACK_ACTION_ENUM_DISLIKE.value),
                        IntBoxer.boxLong(message!!.msgId),
                        null, null, null
                    )
                    FeedbackApiProvider.getFeedbackApi().feedback(request).subscribe(
                        CallbackDispatcher3(message, 86)
                    )
                    if (SmartReplyConfig.enabled) {
                        val isCreator = if (MessageUtils.isCreatorMessage(message)) PanelType2.CREATOR else PanelType2.USER
                        CoroutineLauncher.withContext(
                            IoDispatcher.context,
                            DislikeFeedbackSend6(isCreator, message, triggerType, null)
                        )
                    } else {
                        val option = MediaOptionBuilder()
                        val info = MediaOptionInfoBuilder()
                        info.msgId = IntBoxer.boxLong(message!!.msgId)
                        option.info = info.build()
                        val optionItem = option.build()
                        SmartReplyService.reportExposure(
                            InteractionType2.INTERACTION_TYPE_FEEDBACK,
                            null,
                            Collections.singletonList(optionItem)
                        )
                        CoroutineLauncher.withContext(
                            IoDispatcher.context,
                            DislikeFeedbackNotifyCoroutineTwo(context, null)
                        )
                    }
                }
                Pair(true, true) -> {
                }
            }
        } catch (e: Exception) {
            // ignore
        } finally {
            // Runs after success and after the swallowed exception alike, so the trace begun at
            // the top is always closed.
            TraceLogger.end("FeedbackPanelOpenHelper@9414.notifyMsgDislikeFeedback$1")
        }
    }
}
