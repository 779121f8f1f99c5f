package app.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred

/**
 * Third step of RepairEditPageNLEDataTask.run: awaits the optional prerequisite task,
 * then awaits and returns the result of the data provider.
 */
class RepairEditPageNleContinuation(val task: RepairEditPageNLEDataTask) {

    /**
     * Trace sections are named with a fixed tag; begin and end must use the same string so the
     * section closes.
     */
    suspend fun run(scope: CoroutineScope): ModelResult {
        TraceLogger.begin("RepairEditPageNLEDataTask@15bb.run\$3")

        val prerequisite = task.prerequisite
        if (prerequisite != null) {
            val prerequisiteDeferred = prerequisite.fetch(scope)
            // The result is discarded; awaiting only ensures the provider below is fetched after
            // the prerequisite finishes.
            prerequisiteDeferred?.await()
        }

        val provider = task.dataProvider
        val deferred: Deferred<ModelResult> = provider.fetch(scope)
        val result = deferred.await()

        TraceLogger.end("RepairEditPageNLEDataTask@15bb.run\$3")
        return result
    }
}
