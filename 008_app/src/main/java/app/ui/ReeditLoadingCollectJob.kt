/*
 * Coroutine body that collects the flow and hands each emitted item to a reedit state collector
 * built from the running scope and the loading component.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class ReeditLoadingCollectJob(
    private val flow: Flow<*>,
    private val self: AIEffectReeditLoadingComponent,

) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIEffectReeditLoadingComponent@f330.onCreate\$\$inlined\$launchAndCollectIn\$default\$1\$1")
        flow.collect(ReeditStateCollector(scope, self))
        // Reached only when the flow completes normally; a cancelled collection throws out of
        // collect first.
        TraceLogger.end("AIEffectReeditLoadingComponent@f330.onCreate\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    }
}
