/*
 * Collects the model API's effect flow in the job that ModelImageDownloadWaitCoroutine launches,
 * giving each value to a ModelImageDownloadCollector that holds the continuation the waiting
 * coroutine is suspended on.
 */
package app.ui

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope

class ModelImageDownloadJobCoroutine(
    val component: AIEffectPrepareStageComponent,
    val continuation: CancellableContinuation<Unit>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIEffectPrepareStageComponent@58.waitModelImageDownloadSync\$result\$1\$1\$job\$1")
        // Collecting never completes; the job ends only by cancellation.
        this.component.modelApi
            .effectFlow()
            .collect(ModelImageDownloadCollector(continuation))
    }
}
