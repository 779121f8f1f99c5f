package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatHistoryResponse
import com.bytedance.effectcreatormobile.creatortiktok.aige.model.AIGEChatMessageModel

/**
 * Common callback for initial and background chat history fetch.
 *
 * When paginated results have more pages (nextToken non-empty and new),
 * auto-continues fetching the next page with identical callback wiring,
 * up to 20 pages and only while the experiment gate is on.
 *
 * Stale callbacks are filtered by generation (historyFetchGeneration) and session ID match.
 */
internal class ChatHistoryFetchCallback(
    private val generation: Int,
    private val viewModel: AIGESessionViewModel,
    private val sessionId: String,
    private val messages: MutableList<AIGEChatMessageModel>,
    private val pageToken: String?,
    private val retryCount: Int,
) : Function2<AIGEChatHistoryResponse?, Throwable?, Unit> {

    override fun invoke(response: AIGEChatHistoryResponse?, error: Throwable?): Unit {
        // A callback from an older fetch generation is ignored without touching any state.
        if (generation != viewModel.historyFetchGeneration) return Unit
        // The session changed, so the results are dropped; the loading flag is left as it is.
        if (viewModel.sessionState.sessionId != sessionId) { viewModel.historyFetchGeneration = 0; return Unit }

        // ---- Fetch failed ----
        if (response == null || !response.isSuccess) {
            // The generation is reset so a new fetch can start. The failure flag and network
            // notice apply only while the gate is on.
            viewModel.historyFetchGeneration = 0
            if (ExperimentGate.isEnabled()) {
                viewModel.historyLoadFailed.value = true
                CoroutineLauncher.launch(viewModel.sessionScope, null, null,
                    NotifyNetworkIssueContinuation(viewModel, null), 3)
            }
            if (DebugLogger.isEnabled()) {
                DebugLogger.log("fetchChatHistory failed", "sessionId=$sessionId err=${error?.message}")
            }
            viewModel.isHistoryLoading.value = false
            return Unit
        }

        // ---- Accumulate results ----
        messages.addAll(response.messages)

        // ---- Pager: more pages? Auto-continue (experiment gated) ----
        val nextToken = response.nextToken
        // A next token equal to the one just requested is treated as the end, so the same page is
        // not fetched in a loop.
        val hasMore = !nextToken.isNullOrEmpty() && nextToken != pageToken
        if (ExperimentGate.isEnabled() && hasMore && retryCount < 20) {
            // Pages accumulate in the same list; continuation stops once retryCount reaches 20.
            viewModel.fetchChatHistory(generation, sessionId, nextToken, retryCount + 1, messages)
            return Unit
        }

        // ---- Fetch complete for this session ----
        viewModel.historyFetchGeneration = 0

        // The loading flag is cleared even if onChatHistoryLoaded throws.
        try {
            viewModel.onChatHistoryLoaded(retryCount, sessionId, messages)
        } finally {
            viewModel.isHistoryLoading.value = false
        }

        return Unit
    }
}
