/*
 * Starts one observer per draft and stores each job on the loader, so a later call cancels and
 * replaces it. Async-task drafts turn each task list into a draft item and report it through
 * onAsyncTaskDraftUpdated in the scope's own context. New-framework drafts collect their draft
 * flow on the main dispatcher. Values equal to the previous one are dropped before they reach the
 * loader. The debug service, if present, is told once the async-task observers are launched.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.service.IAIGCWorkflowDebugToolService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ObserveDraftTasks(
    private val asyncTaskDraftIds: List<String>,
    private val archNewFrameworkDraftIds: List<String>,
    private val creationAsyncTaskManager: ICreationAsyncTaskManager,
    private val loader: DraftLoader,
    private val factory: DraftViewInfo
) {

    suspend fun observeDraftWithAsyncTasks(scope: CoroutineScope) {
        // Each async-task draft turns its task list into a draft item
        val asyncTaskFlows: List<Pair<String, Flow<Any?>>> = asyncTaskDraftIds.map { draftId ->
            val tasks = creationAsyncTaskManager.observeTasks(draftId)
            // This wrapper is cold, so the task flow is collected only when the launched job
            // collects it, and each task list becomes one emitted item.
            draftId to flow<Any?> {
                tasks.collect(DraftFlowCollector(this, loader, draftId, factory))
            }.distinctUntilChanged()
        }
        for ((draftId, itemFlow) in asyncTaskFlows) {
            // Replace any earlier observer of the same draft
            loader.asyncTaskJobs[draftId]?.cancel(null)
            loader.asyncTaskJobs[draftId] = scope.launch {
                itemFlow.collect { item -> loader.onAsyncTaskDraftUpdated(draftId, item) }
            }
        }
        // Runs after the async-task jobs start but before any new-framework observer exists; it is
        // skipped when the service is absent.
        pluggableSpi(IAIGCWorkflowDebugToolService::class.java)?.onDraftsObserved()

        val archFlows = archNewFrameworkDraftIds.map { draftId ->
            val draftFlow = AIGCArchNewFrameworkDraftTools.observeDraft(loader.lifecycleOwner, draftId) {
                loader.onArchDraftChanged(draftId, factory)
            }
            draftId to draftFlow.distinctUntilChanged()
        }
        for ((draftId, draftFlow) in archFlows) {
            loader.archNewFrameworkJobs[draftId]?.cancel(null)
            // Unlike the async-task observers, these are pinned to the main dispatcher.
            loader.archNewFrameworkJobs[draftId] = scope.launch(Dispatchers.Main) {
                draftFlow.collect { item -> loader.onArchDraftUpdated(item) }
            }
        }
    }
}
