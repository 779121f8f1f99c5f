/*
 * Collects the session model's event flow with a StateCollector. The collector shares the message
 * holder and changed flag with the root coroutine's ChangeCollector, so both sides read and write
 * the same values.
 */
package app.ui

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class AigeStateCollectCoroutine(
    private val binder: SessionBinder,
    private val message: Ref.ObjectRef<String?>,
    private val changed: Ref.BooleanRef,
    private val navigator: ComposeNavigator,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIGEComposeRootKt@955e.AIGEComposeRoot$1$3$1$1")
        val flow = binder.sessionModel.events
        var collector = StateCollector(message, changed, navigator)
        // Collecting the shared event flow never completes.
        flow.collect(collector)
    }
}
