/*
 * Runs as a coroutine body that looks for a chat UI host for the ability. If one is found, it
 * opens the conversation share sheet with the conversations, messages, preselected message ids, a
 * height limit and an 8 dp padding. Without a host it returns EmptyShareResult. The context for
 * dimension conversions comes from the host and falls back to the current activity.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.tako.ui.TakoChatUIAbility

/**
 * Coroutine body that opens the sub-conversation share sheet for the given
 * conversations and messages.
 */
class SubConversationShareContinuation(
    val ability: AbilityHost,
    val conversationList: List<ChatItem2>,
    val messageList: List<TakoServerMessage>
) {
    suspend operator fun invoke(): Any? {
        TraceLogger.beginTrace("TakoSubConversationShareLauncher@91df.launch\$2\$1\$2")
        val chatUiAbility = AbilityLocator.findOrNull(ability, TakoChatUIAbility::class.java, null)
        val uiHost = chatUiAbility?.uiHost()
        val result: Any? = if (uiHost != null) {
            // Ids of the messages that are preselected in the sheet
            val shareableMessages = messageList.filter { MessageFilter.accept(ability, it.message) }
            // Only messages accepted by MessageFilter that have a non-empty id are preselected,
            // and the set drops duplicate ids.
            val selectedMsgIds = HashSet<String>()
            for (item in shareableMessages) {
                val msgId = item.message.msgId
                if (msgId.isNotEmpty()) {
                    selectedMsgIds.add(msgId)
                }
            }
            var context: Context? = uiHost.context
            if (context == null) {
                context = StackObject5.getCurrentActivity()?.getActivity()
            }
            // Fixed vertical space subtracted from the height available to the sheet
            val reservedHeight = DimenUtils.dpToPx(16f, context).toInt() * 4 +
                DimenUtils.dpToPx(72f, context).toInt() +
                DimenUtils.dpToPx(72f, context).toInt()
            if (context == null) {
                context = StackObject5.getCurrentActivity()?.getActivity()
            }
            // The height is the smaller of 1300 dp (at least 1 px) and the screen height, minus
            // the reserved space, and never less than 1 px. For example, at density 1 with an 800
            // px screen: min(1300, 800) - (64 + 72 + 72) = 592 px.
            val maxHeight = DimenUtils.dpToPx(1300f, context).toInt()
            var availableHeight = minOf(if (maxHeight < 1) 1 else maxHeight, ScreenMetrics.screenHeight()) - reservedHeight
            if (availableHeight < 1) {
                availableHeight = 1
            }
            val paddingContext: Context? = uiHost.context ?: StackObject5.getCurrentActivity()?.getActivity()
            ConversationShareSheet.show(
                uiHost,
                ability,
                conversationList,
                messageList,
                selectedMsgIds,
                availableHeight,
                DimenUtils.dpToPx(8f, paddingContext).toInt()
            )
        } else {
            EmptyShareResult
        }
        TraceLogger.endTrace("TakoSubConversationShareLauncher@91df.launch\$2\$1\$2")
        return result
    }
}
