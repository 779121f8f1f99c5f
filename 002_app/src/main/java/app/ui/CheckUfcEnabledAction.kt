/*
 * Decides whether the message-request push-guide prompt may show for one conversation, and stores
 * that answer on the view model. It checks the IM instance's prompt switch for the context first.
 * Only when that switch is on does it ask the prompt manager, log the result and write it to
 * ufcEnabled. Both branches close the trace section opened at the start.
 */
package app.ui

import android.content.Context
import com.ss.android.ugc.aweme.chatnotice.viewmodel.MessageRequestPromptViewModel

class CheckUfcEnabledAction(val context: Context, val conversation: ChatSessionInfo, val viewModel: MessageRequestPromptViewModel) {
    suspend fun invokeSuspend() {
        TraceLogger.begin("MessageRequestPromptViewModel@4cfc.checkUFCEnabled\$1")
        val chatListApi = ImInstance.get()
        // When prompts are off, ufcEnabled keeps its previous value instead of being reset.
        if (!chatListApi.isPromptEnabled(context)) {
            TraceLogger.end("MessageRequestPromptViewModel@4cfc.checkUFCEnabled\$1")
        } else {
            val controller = PromptReportManager.get()
            val conversationId = conversation.getUuid()
            val promptType = PromptType.MESSAGE_REQUEST_PUSH_GUIDE
            val checkResult = controller.checkPromptAllowed(conversationId, promptType, null, System.currentTimeMillis())
            StringBuilderUtils.release(StringBuilderUtils.obtain().append("checkUFCEnabled, checkResult=").append(checkResult))
            viewModel.ufcEnabled = checkResult
            TraceLogger.end("MessageRequestPromptViewModel@4cfc.checkUFCEnabled\$1")
        }
    }
}
