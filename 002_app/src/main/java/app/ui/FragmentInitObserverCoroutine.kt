/*
 * Forwards each task emitted by the panel view model's status flow to its state holder as a
 * TaskEntityState action carrying the task's status and asset or fragment id.
 */
package app.ui

import com.ss.android.ugc.gamora.editorpro.components.asyncedit.AsyncTasksPanelFragment
import com.ss.android.ugc.gamora.editorpro.components.asyncedit.logic.AsyncTasksPanelViewModel

/**
 * The view model is looked up again for every task, and the function suspends until the calling
 * coroutine is cancelled.
 */
internal suspend fun FragmentInitObserverCoroutine(fragment: AsyncTasksPanelFragment) {
    TraceLogger.beginSection("AsyncTasksPanelFragment@1ddc.initObserver\$1")
    // The flow never completes, so collecting does not return.
    (fragment.getPanelViewModel() as AsyncTasksPanelViewModel).taskStatusFlow.collect { task ->
        (fragment.getPanelViewModel() as AsyncTasksPanelViewModel).stateHolder.dispatch(
            TaskEntityState::class.java,
            Pair(task!!.status, task.assetOrFragmentId),
        )
    }
}
