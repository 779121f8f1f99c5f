/*
 * Runs two collectors that share one message holder and one changed flag. A child coroutine
 * collects the session model's events, while this coroutine collects the chat state flow.
 */
package app.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AigeComposeRootCoroutine(
    private val binder: SessionBinder,
    private val chatState: ChatStateHolder2,
    private val navigator: ComposeNavigator,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIGEComposeRootKt@955e.AIGEComposeRoot$1$3$1")
        var message = Ref.ObjectRef<String?>()
        var changed = Ref.BooleanRef()
        // A restored session starts unchanged; a fresh one starts marked changed.
        changed.element = !binder.sessionModel.restored
        // Launched before the collect below, because that collect suspends and never returns.
        scope.launch(block = AigeStateCollectCoroutine(binder, message, changed, navigator))
        val flow = chatState.stateFlow
        val collector = ChangeCollector(changed, message, binder, navigator)
        // Collecting the state flow never completes.
        flow.collect(collector)
    }
}
