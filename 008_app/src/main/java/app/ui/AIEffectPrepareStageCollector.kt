/*
 * Runs one collection of the flow inside a coroutine, handing every emitted value to a
 * PrepareStageFlowCollector built from the current scope and the component, between an opening and
 * a closing trace section.
 */
package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class AIEffectPrepareStageCollector(
    val flow: Flow<*>,
    val component: AIEffectPrepareStageComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIEffectPrepareStageComponent@58.onCreate\$\$inlined\$launchAndCollectIn\$default\$1\$1")
        this.flow.collect(
            PrepareStageFlowCollector(
                scope,
                this.component
            )
        )
        TraceLogger.end("AIEffectPrepareStageComponent@58.onCreate\$\$inlined\$launchAndCollectIn\$default\$1\$1")
    }
}
