/*
 * Restores draft progress in one pass. It loads drafts that are not yet mapped, merges them into
 * the shared mapped-id list, and marks matching items as restored. It then hands the unmapped
 * drafts to the async-task manager. Finally it builds items from the queried tasks and reports,
 * through onDraftProgressRestored, the drafts that were not active last time.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.ICreationAsyncTaskManager
import kotlin.jvm.internal.Ref.ObjectRef

class RestoreDraftProgressTask(
    private val allDraftIds: List<String>,
    private val mappedDraftIds: ObjectRef<List<String>>,
    private val factory: DraftViewInfo,
    private val loader: DraftLoader,
    private val creationAsyncTaskManager: ICreationAsyncTaskManager,
    private val draftList: List<BannerItemInfo>,
    private val lastActiveDraftIds: Set<String>
) {

    suspend fun restoreDraftProgressWithAsyncTask() {
        val restored = DraftRestorer.loadDrafts(
            allDraftIds,
            mappedDraftIds.element.toSet(),
            factory = factory
        )
        // Appending and deduplicating keeps first occurrences, so [a, b] plus [b, c] becomes [a,
        // b, c].
        mappedDraftIds.element =
            ArrayList((mappedDraftIds.element + restored).distinct())
        restored.forEach { draftId ->
            draftList.filterIsInstance<DraftItem2>().filter { it.draftId == draftId }.forEach { it.isProgressRestored = true }
        }
        AIGCArchNewFrameworkDraftTools.observeUpdate(mappedDraftIds.element, loader.lifecycleOwner)
        val aigcDraftIds = allDraftIds.filter { it !in mappedDraftIds.element }
        creationAsyncTaskManager.restoreTasks("DraftViewModel", aigcDraftIds)

        val allTasks =
            creationAsyncTaskManager.queryTasksByIds(allDraftIds)
        // Items are built for every draft that has tasks before the filter runs, and only the
        // surviving keys are used afterwards.
        val aigcTasks = allTasks.groupBy { it.draftId }.mapValues {
            loader.createDraftItem(it.key, it.value, factory)
        }.filterKeys { it !in lastActiveDraftIds && it !in mappedDraftIds.element }

        val deployDraftIds = aigcTasks.keys.toList()

        val deploymentTask =
            AIGCArchNewFrameworkDraftTools.gradeDownWorkflows(mappedDraftIds.element)

        loader.onDraftProgressRestored(
            deployDraftIds,
            deploymentTask.filterKeys { it !in lastActiveDraftIds }.keys.toList(),
            factory
        )
    }
}
