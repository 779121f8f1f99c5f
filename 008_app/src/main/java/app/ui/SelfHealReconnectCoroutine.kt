/*
 * Suspends until FlowUtils.awaitFirst yields a state from the view model's connection state flow,
 * using a new ReconnectCheckContinuation, and returns that state. SelfHealRetryCoroutine runs it
 * under a timeout.
 */
package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.aige.compose.viewmodel.AIGESessionViewModel
import kotlinx.coroutines.CoroutineScope

class SelfHealReconnectCoroutine(
    private val viewModel: AIGESessionViewModel,
) : suspend (CoroutineScope) -> ConnectionState {
    override suspend fun invoke(scope: CoroutineScope): ConnectionState {
        TraceLogger.begin("AIGESessionViewModel@da8a.maybeSelfHealAndArmWsRetry\$1\$reconnected\$1")
        val connectionStateflow = viewModel.connectionStateFlow
        // A new continuation is created on every call, so no state carries over between waits.
        val reconnectCheckContinuation = ReconnectCheckContinuation()
        val result = FlowUtils.awaitFirst(connectionStateflow, reconnectCheckContinuation)
        TraceLogger.end("AIGESessionViewModel@da8a.maybeSelfHealAndArmWsRetry\$1\$reconnected\$1")
        return result
    }
}
