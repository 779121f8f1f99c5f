package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorNLEPostProcessTaskInput
import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.tools.aichateditor.api.IAIChatEditorEditEntryService

/**
 * Runs the edit entry service's post processing, empty when the service or its result is missing
 */
suspend fun postProcess(
    parent: String,
    videoUri: String,
    task: AIChatEditorNLEPostProcessTaskInput,
    videoComposited: Boolean,
    beatInfo: String
): String {
    // A missing service gives an empty string, the same as a null post-process result.
    val service = pluggableSpi(IAIChatEditorEditEntryService::class.java) ?: return ""
    return service.runPostProcess(
        task.templateVersion,
        parent,
        videoUri,
        task.messageId,
        beatInfo,
        task.templateId,
        task.srcTemplateId,
        videoComposited
    ) ?: ""
}
