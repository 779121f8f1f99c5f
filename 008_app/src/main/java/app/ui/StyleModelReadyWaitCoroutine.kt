/*
 * Collects the model API's effect flow and feeds each value to a StyleModelReadyCollector that
 * holds both the component and a waiting continuation, which that collector may resume.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

class StyleModelReadyWaitCoroutine(
    val component: AIEffectPrepareStageComponent,
    val continuation: CancellableContinuation<Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIEffectPrepareStageComponent@58.waitStyleModelReady\$2\$1")
        // Collecting never completes; the job ends only by cancellation.
        this.component.modelApi
            .effectFlow()
            .collect(
                StyleModelReadyCollector(
                    component,
                    continuation
                )
            )
    }
}
