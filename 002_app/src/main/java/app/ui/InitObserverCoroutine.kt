/*
 * Copies each async tasks emission into a fresh AsyncTasksStates in the state holder, replacing
 * the previous snapshot.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel

/**
 * The processing count is taken from the streaming list's size, not from the uncompleted list.
 */
internal suspend fun InitObserverCoroutine(viewModel: AsyncTasksPanelViewModel) {
    TraceLogger.beginSection("AsyncTasksPanelViewModel@6d48.initObserver\$1")
    // The flow never completes, so collecting does not return.
    viewModel.asyncTasksFlow.collect { asyncTasks ->
        viewModel.stateHolder.asyncTasksStates.set(
            AsyncTasksStates(
                completedTasks = asyncTasks.completedTasks,
                uncompletedTasks = asyncTasks.uncompletedTasks,
                failedTasks = asyncTasks.failedTasks,
                numOfProcessingTasks = asyncTasks.streamingTasks.size,
            )
        )
    }
}
