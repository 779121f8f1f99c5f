/*
 * Runs the editor post-process step for one message inside runCatching and returns its Result. On
 * failure it logs the error and reports it under the code "outer_exception". The whole call sits
 * inside a named trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorNLEPostProcessTaskInput

internal suspend fun runAiChatNlePostProcess(
    processor: AIChatEditorNLEPostProcessTask,
    input: AIChatEditorNLEPostProcessTaskInput,
    sessionId: String,
): Result<Unit> {
    TraceLogger.begin("AIChatEditorNLEPostProcessTask@74dd.run\$2")
    return runCatching { processor.runEditorPostProcess(input, sessionId) }.onFailure { error ->
        processor.logError(
            buildString {
                append("AIChatEditorNLEPostProcessTask exception: ")
                append(error.message)
            }
        )
        // If the exception has no message, orEmpty reports an empty errorMsg instead of null.
        AIChatEditorNLEPostProcessTask.reportSubCapabilityError(
            sessionId = sessionId,
            messageId = input.messageId,
            errorMsg = error.message.orEmpty(),
            errorCode = "outer_exception"
        )
    }.also {
        // Ends the trace inside also, after onFailure, so the section closes whether the call
        // succeeded or failed.
        TraceLogger.end("AIChatEditorNLEPostProcessTask@74dd.run\$2")
    }
}
