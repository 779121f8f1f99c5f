/*
 * Retries a download for a workflow id along the path its framework state picks. Old-framework ids
 * rebind the url through the async task manager and stop there. New-framework ids resubmit a
 * download artifact and then retry the workflow.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadInput
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.Collections

internal suspend fun retryDownloadAsync(it: AIGCArchWorkflowAdapter, id: String, url: String) {
    when (it.getFrameworkState(id)) {
        DraftState2.OLD_FRAMEWORK -> {
            // Returns here, so old-framework ids never reach retryWorkflow below.
            AsyncTaskManagerHolder.getManager()?.bindCreation(id, url)
            return
        }

        DraftState2.NEW_FRAMEWORK -> {
            // Without a management api the retry ends here, with nothing submitted and no workflow
            // retried.
            val mgmt = it.getWorkflowManagementApi() ?: return
            val inputs = Collections.singletonList(DownloadInput(url, 3))
            val artifact = ServiceManager.get()
                .getService(AIGCWorkflowArtifactFactory::class.java, false, false).create(inputs)
            // The artifact is keyed by DownloadSlot, and the tracking set holds only that slot.
            val additional = mapOf(Pair(DownloadSlot, artifact))
            val tracking = TrackingKeySet(Collections.singleton(DownloadSlot))
            mgmt.submitWorkflowTask(id, additional, tracking)
        }

        DraftState2.NONE -> return
    }
    // Only the NEW_FRAMEWORK branch reaches this line, and only after its task has been submitted.
    BaseAIGCWorkflowAdapter.retryWorkflow(it, id)
}
