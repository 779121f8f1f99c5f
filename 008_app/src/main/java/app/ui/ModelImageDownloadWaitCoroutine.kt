/*
 * Turns a flow-driven wait into one suspending call: it suspends on a cancellable continuation,
 * launches a job in the component's lifecycleScope that collects model effects and may resume that
 * continuation, and ties the job's life to the wait.
 */
package app.ui

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class ModelImageDownloadWaitCoroutine(
    val component: AIEffectPrepareStageComponent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        TraceLogger.begin("AIEffectPrepareStageComponent@58.waitModelImageDownloadSync\$result\$1")
        // Suspends until the collecting job resumes the continuation; cancellation also cancels the job.
        suspendCancellableCoroutine<Unit> { cancellableContinuation ->
            val job = this.component
                .lifecycleScope.launch(
                    block = ModelImageDownloadJobCoroutine(
                        this.component,
                        cancellableContinuation
                    )
                )

            // The handler gets the job launched just above, so it can reach that job when the
            // continuation is cancelled.
            cancellableContinuation.invokeOnCancellation(JobCancelHandler(job))
        }
        // Reached only after the continuation is resumed; a cancelled wait throws instead and
        // skips this end trace.
        TraceLogger.end("AIEffectPrepareStageComponent@58.waitModelImageDownloadSync\$result\$1")
    }
}
