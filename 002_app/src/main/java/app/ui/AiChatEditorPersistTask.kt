/*
 * Runs the persist step of an AI chat editor NLE task and reports its result as an output object.
 * execute first syncs the task record from the incoming request, then takes the typed input
 * directly or rebuilds it from the stored payload, validates it, marks the record started and runs
 * persistNleTask on the IO dispatcher. Each failure path logs, traces a stage label, finishes the
 * task with ERROR_CODE and returns a FAILED output. A RetryTaskInput resets the record and the
 * conversationId and outputPaths fields before the run goes on.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorPersistTaskNleTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorPersistTaskNleTaskOutput
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AiChatEditorPersistTask : AbsTask<TaskRequest, AIChatEditorPersistTaskNleTaskOutput>() {
    override val typeName: String = TaskTypeEnum.AICHAT_EDITOR_PERSIST_TASK_NLE.typeName
    override val stepName: String = "AICHAT_EDITOR_PERSIST_TASK_NLE"
    /**
     * Copied into every failure output and into the disabled-mode output; in the shown code they
     * are only written when a retry clears them.
     */
    var conversationId: String = ""
    var outputPaths: List<String> = emptyList()

    fun createFailureOutput(errorMessage: String): AIChatEditorPersistTaskNleTaskOutput {
        return AIChatEditorPersistTaskNleTaskOutput(
            status = "FAILED",
            errorCode = ERROR_CODE,
            errorMessage = errorMessage,
            conversationId = conversationId,
            outputPaths = outputPaths,
        )
    }

    override suspend fun execute(input: TaskRequest): AIChatEditorPersistTaskNleTaskOutput {
        super.execute(input)
        syncRecord(input)

        // Any request that is not the typed input, such as a RetryTaskInput, is rebuilt from the
        // payload that syncRecord stored on an earlier run; a null result leads to the
        // invalid_input failure below.
        val request = input as? AIChatEditorPersistTaskNleTaskInput
            ?: ChildTaskSerializer.deserialize<AIChatEditorPersistTaskNleTaskInput>(taskInfo.payload)

        if (request == null) {
            val message = "invalid AIChatEditorPersistTaskNleTaskInput"
            reportFailureLog(message)
            reportFailure(
                conversationId = null,
                messageId = null,
                errorMessage = message,
                stage = "invalid_input",
            )
            finishWithError(ERROR_CODE, message)
            return createFailureOutput(message)
        }

        // Fall back to the conversation id already stored on the task record
        val resolvedConversationId = request.conversationId.takeIf { it.isNotBlank() } ?: taskInfo.conversationId
        // For example, a blank request conversationId with a stored "c1" resolves to "c1"; only
        // when both are blank, or messageId or the NLE path is blank, does this fail.
        if (resolvedConversationId.isBlank() || request.messageId.isBlank() || request.localizedNleModelPath.isBlank()) {
            val message = "invalid AIChatEditorPersistTaskNleTaskInput, conversationId=$resolvedConversationId, " +
                "messageId=${request.messageId}, nlePathBlank=${request.localizedNleModelPath.isBlank()}"
            reportFailureLog(message)
            reportFailure(
                conversationId = resolvedConversationId,
                messageId = request.messageId,
                errorMessage = message,
                stage = "invalid_input_fields",
            )
            finishWithError(ERROR_CODE, message)
            return createFailureOutput(message)
        }

        // Comes after validation, so invalid input never marks the record as STARTED.
        markStarted(request = request, conversationId = resolvedConversationId)

        // When the mode is off, nothing is persisted and the current record state is returned,
        // which may already be STARTED from the call above.
        if (!isModeEnabled("DEFAULT")) {
            return AIChatEditorPersistTaskNleTaskOutput(
                status = taskInfo.status,
                errorCode = taskInfo.errorCode,
                errorMessage = taskInfo.errorMessage,
                conversationId = conversationId,
                outputPaths = outputPaths,
            )
        }

        // Records the step name on the task before the work starts.
        updateTaskInfo(taskInfo.copy(step = StepInfo.AICHAT_EDITOR_PERSIST_TASK_NLE.stepName))

        return try {
            // The result of persistNleTask is returned as it is; any exception it throws becomes a
            // FAILED output with stage outer_exception.
            withContext(Dispatchers.IO) {
                persistNleTask(request = request, conversationId = resolvedConversationId)
            }
        } catch (ex: Exception) {
            val message = "AIChatEditorPersistTaskNle exception: ${ex.message}"
            reportFailureLog(message)
            reportFailure(
                conversationId = resolvedConversationId,
                messageId = request.messageId,
                errorMessage = message,
                stage = "outer_exception",
            )
            finishWithError(ERROR_CODE, message)
            createFailureOutput(message)
        }
    }

    suspend fun syncRecord(input: TaskRequest) {
        when (input) {
            is AIChatEditorPersistTaskNleTaskInput -> {
                // Keeps the serialized input on the record so a later retry can rebuild it; a null
                // serialization is stored as an empty string.
                updateTaskInfo(
                    taskInfo.copy(
                        payload = ChildTaskSerializer.serialize(input).orEmpty(),
                    )
                )
            }

            is RetryTaskInput -> {
                // Reset the task record so it can run again
                updateTaskInfo(
                    taskInfo.copy(
                        step = "DEFAULT",
                        status = "DEFAULT",
                        mode = "SYNC",
                        progress = 0,
                        errorCode = 0,
                        errorMessage = "",
                        middlePayload = "",
                        lastSyncTime = Date().time,
                        logExtra = taskInfo.logExtra.copy(
                            retryCount = 0,
                            errorStage = null,
                        ),
                    )
                )
                // Clears the values from the earlier run so later outputs do not carry its
                // conversation id or paths.
                conversationId = ""
                outputPaths = emptyList()
            }
        }
    }

    suspend fun markStarted(
        request: AIChatEditorPersistTaskNleTaskInput,
        conversationId: String,
    ) {
        // A task already FINISHED or CANCELED keeps its status and is not moved back to STARTED.
        if (isTerminalStatus(listOf("FINISHED", "CANCELED"))) return

        // The request's source wins; the record's source is kept when the request has none.
        val source = request.source ?: taskInfo.source

        updateTaskInfo(
            taskInfo.copy(
                status = "STARTED",
                conversationId = conversationId.ifBlank { taskInfo.conversationId },
                source = source,
                lastSyncTime = Date().time,
                logExtra = taskInfo.logExtra.copy(
                    creationId = conversationId.ifBlank { taskInfo.logExtra.creationId },
                ),
            )
        )
        // Runs after the update, so listeners see the STARTED state.
        notifyStatusChanged()
    }

    companion object {
        /**
         * Shared by every failure output and every failure trace from this class.
         */
        private const val ERROR_CODE = -47365

        @JvmStatic
        fun reportFailure(
            conversationId: String?,
            messageId: String?,
            errorMessage: String,
            stage: String,
        ) {
            // The stage label goes in extra and tells which branch failed: invalid_input,
            // invalid_input_fields or outer_exception.
            PipelineTracer.traceFailure(
                step = StepInfo.AICHAT_EDITOR_PERSIST_TASK_NLE.stepName,
                conversationId = conversationId,
                errorCode = ERROR_CODE,
                messageId = messageId,
                errorMessage = errorMessage,
                extra = stage,
            )
        }
    }
}
