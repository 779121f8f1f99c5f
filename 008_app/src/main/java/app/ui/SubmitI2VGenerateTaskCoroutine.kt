/*
 * Submits the image-to-video workflow, stores the returned task id on the component and the
 * preview view model, then either pauses on failure or flags the task and starts observing its
 * result.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowInput

internal suspend fun AigcArchLoadingComponent.submitI2VGenerateTaskCoroutine(workflowInput: AIGCArchWorkflowInput) {
    TraceLogger.begin("AIEffectAIGCArchLoadingComponent@a395.submitAIGCI2VGenerateTask\$1")
    lastPath = AigcWorkflowServiceLocator.get()?.submitWorkflowTask(workflowInput)
    // A null id is stored on the view model as an empty string.
    getPreviewViewModel().taskId = if (lastPath != null) lastPath!! else ""
    Logger.i("AIEffectAIGCArchLoadingComponent", "submitAIGCI2VGenerateTask, taskId " + lastPath)
    if (lastPath == null) {
        Logger.e("AIEffectAIGCArchLoadingComponent", "submitWorkflowTask return null")
        dispatch(SetPausedReducer())
    } else {
        dispatch(SetAlternateFlagReducer())
        val lastPath2 = lastPath
        if (!(lastPath2 == null)) {
            observeTaskResult(lastPath2, true)
        }
    }
    TraceLogger.end("AIEffectAIGCArchLoadingComponent@a395.submitAIGCI2VGenerateTask\$1")
}
