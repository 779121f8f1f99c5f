/*
 * Runs I2ILoadingRecordFinished for a component and task id on IoDispatcher's dispatcher, wrapped
 * in one trace section.
 */
package app.ui

import kotlinx.coroutines.withContext

internal class OnRecordFinishedCoroutine(
    private val component: I2ILoadingComponent,
    private val taskId: String,
) {
    suspend fun invokeSuspend() {
        TraceLogger.beginSection("AIEffectI2ILoadingComponent@5889.onRecordFinished$2")
        withContext(IoDispatcher.dispatcher) {
            I2ILoadingRecordFinished(component, taskId)
        }
        // Reached only after withContext returns.
        TraceLogger.endSection("AIEffectI2ILoadingComponent@5889.onRecordFinished$2")
    }
}
