/*
 * Hands its task and listener to the runtime's observeTask when run and keeps no other state.
 */
package app.ui

import com.ss.android.ugc.aweme.theater.common.CameoTaskInfo

class CameoWorkflowEnsureObservingCoroutine(
    private val runtime: CameoWorkflowRuntime,
    private val task: CameoTaskInfo,
    private val listener: CameoTaskListener
) {

    suspend fun run() {
        runtime.observeTask(task, listener)
    }
}
