/*
 * Runnable that tears down the current suggested reply by removing the fake message, telling the
 * handler the reason, and resetting the handler, config, panel visibility and state.
 */
package app.ui

import com.ss.android.ugc.aweme.im.smartreply.impl.suggestedreply.IMSuggestedReplyViewModel

/** 清除当前推荐回复：移除 fake 消息并重置处理器与状态 */
internal class ClearSuggestedReplyJob(
    private val viewModel: IMSuggestedReplyViewModel,
    private val reason: Int
) : Runnable {
    override fun run() {
        MethodTrace.begin("IMSuggestedReplyViewModel@a0a4.clear\$1")
        viewModel.clearSuggestion(reason)
        MethodTrace.end("IMSuggestedReplyViewModel@a0a4.clear\$1")
    }

    private fun IMSuggestedReplyViewModel.clearSuggestion(reason: Int) {
        removeFakeMessage()
        // onDismiss must run before handler is nulled, or the handler never receives the reason.
        handler?.onDismiss(reason)
        "clear reason=IMSuggestedReplyDismissReason(value=$reason), handler=${handler?.type?.key}"
        handler = null
        currentConfig = null
        panelVisible.value = false
        setState { copy(data = Unit) }
    }
}
