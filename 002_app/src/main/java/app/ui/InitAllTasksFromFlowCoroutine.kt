/*
 * Links one asset to the shared task manager, then mirrors that asset's task history into the view
 * model's task list and the main activity's async count.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel

internal suspend fun InitAllTasksFromFlowCoroutine(
    assetId: String,
    viewModel: AsyncTasksPanelViewModel
) {
    TraceLogger.beginSection("AsyncTasksPanelViewModel@6d48.initAllTasksFromFlow\$1")
    AsyncTaskManagerHolder.getManager()?.linkAssets("AsyncTaskViewModel", listOf(assetId))
    // With no manager the chain yields null, nothing is collected and the function goes straight
    // to ending the trace section.
    AsyncTaskManagerHolder.getManager()
        ?.let { it.observeTaskHistory(assetId) }
        ?.let { AsyncTaskListFlow(it, viewModel) }
        ?.collect { states ->
            viewModel.tasksState.set(states)
            // The badge count is the size of each new list, for example three tasks gives a count
            // of three.
            viewModel.getMainActivityViewModel().updateAsyncCount(states.size)
        }
    TraceLogger.endSection("AsyncTasksPanelViewModel@6d48.initAllTasksFromFlow\$1")
}
