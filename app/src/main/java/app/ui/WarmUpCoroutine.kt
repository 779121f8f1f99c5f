package app.ui

import com.ss.android.ugc.aweme.ml.tars.execution.GeminiNanoExecution
import kotlin.coroutines.Continuation

/** Warms the on-device model up: prepares the client, then refreshes the ready flag from its status. */
class WarmUpCoroutine(private val owner: GeminiNanoExecution, completion: Continuation<Unit>?) : suspend (TaskScope) -> Unit {
    override suspend fun invoke(scope: TaskScope) {
        owner.runSafely { owner.refreshReady() }
    }
}
