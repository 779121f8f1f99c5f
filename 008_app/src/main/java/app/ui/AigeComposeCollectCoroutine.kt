/*
 * Collects the chat state holder's event flow in the calling coroutine and hands each event to a
 * ComposeCollector built from the navigator, binder, session state, callbacks and context. The end
 * trace runs only if the flow completes normally.
 */
package app.ui

import android.content.Context
import kotlinx.coroutines.CoroutineScope

class AigeComposeCollectCoroutine(
    private val chatState: ChatStateHolder2,
    private val navigator: ComposeNavigator,
    private val binder: SessionBinder,
    private val state: AigeSessionState,
    private val callbacks: ComposeCallback,
    private val context: Context,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIGEComposeRootKt@955e.AIGEComposeRoot$1$2$1")
        val flow = chatState.eventFlow
        flow.collect(ComposeCollector(navigator, binder, state, callbacks, context, chatState))
        TraceLogger.end("AIGEComposeRootKt@955e.AIGEComposeRoot$1$2$1")
    }
}
