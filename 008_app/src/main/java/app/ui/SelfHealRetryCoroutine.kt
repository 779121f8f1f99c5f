/*
 * Waits up to 65 seconds for the connection to come back, then replays the pending retry. A
 * timeout, or a reconnect with no pending retry, clears pendingRetry and retryJob and returns.
 * Otherwise the record is removed from retryManager and its fields are passed to
 * reconnectWithRecord with true.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withTimeoutOrNull

class SelfHealRetryCoroutine(
    private val viewModel: AIGESessionViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIGESessionViewModel@da8a.maybeSelfHealAndArmWsRetry\$1")
        // 65_000 ms is 65 seconds; the reconnect wait returns a non-null state, so null here means
        // only that the time ran out.
        val reconnected = withTimeoutOrNull(65_000L, SelfHealReconnectCoroutine(viewModel))

        if (reconnected == null) {
            viewModel.pendingRetry = null
            viewModel.retryJob = null
            TraceLogger.end("AIGESessionViewModel@da8a.maybeSelfHealAndArmWsRetry\$1")
            return
        }

        // The pending record is read before both fields are cleared, so it is replayed at most
        // once.
        val pr = viewModel.pendingRetry
        viewModel.pendingRetry = null
        viewModel.retryJob = null
        if (pr == null) {
            TraceLogger.end("AIGESessionViewModel@da8a.maybeSelfHealAndArmWsRetry\$1")
            return
        }

        // The record is removed from retryManager before it is replayed.
        viewModel.retryManager.discard(pr)
        viewModel.reconnectWithRecord(
            pr.inputText,
            pr.seed,
            pr.styleId,
            pr.extra,
            true
        )
        TraceLogger.end("AIGESessionViewModel@da8a.maybeSelfHealAndArmWsRetry\$1")
    }
}
