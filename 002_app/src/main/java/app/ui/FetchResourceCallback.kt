/*
 * Adapts IFetchResourceListener to two lambdas: a failure hands the exception to
 * onFailureCallback, and a success calls onSuccessCallback with true, both through
 * BooleanUtils3.runOnMain.
 */
package app.ui

import runnables.ResourceRunnable
import com.ss.android.ugc.effectmanager.IFetchResourceListener

class FetchResourceCallback(
    val resourceId: Long,
    val version: Int?,
    val onSuccessCallback: ((Boolean) -> Unit),
    val onFailureCallback: ((Throwable) -> Unit),
    val reportSuccess: Boolean
) : IFetchResourceListener {
    override fun onFailure(error: Exception) {
        BooleanUtils3.runOnMain { onFailureCallback(error) }
    }

    override fun onSuccess(result: Long) {
        // With reportSuccess set, a ResourceRunnable for resourceId and version is launched on the
        // worker dispatcher in a zero-delay task before the success callback. The result argument
        // is not used.
        if (reportSuccess) {
            val reportTask = ResourceRunnable(resourceId, version, 1)
            TaskLauncher.launch(
                TaskScopes.shared,
                TaskDispatchers.worker,
                null,
                DelayedRunnableTask(0L, reportTask, null),
                2
            )
        }
        BooleanUtils3.runOnMain { onSuccessCallback(true) }
    }
}
