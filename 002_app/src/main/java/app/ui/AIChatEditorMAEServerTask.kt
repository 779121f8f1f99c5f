/*
 * Runs one AI chat editor task that ends with an NLE draft saved to a local file, taking one of
 * two routes chosen from the input. runTask restores the input, either directly or from JSON kept
 * in taskInfo.inputParams, and then either downloads a template synchronously or polls the server
 * for a server task's progress until it finishes, fails or times out. Both routes move taskInfo to
 * STARTED and then to FINISHED or a failure. Each failure is reported through reportTaskEvent and
 * failTask, and the draft is saved through writeNleDraft. A mutex shared by executeLocked and the
 * per-poll checks makes termination and response handling run one at a time.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorMAEServerTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.AIChatEditorMAEServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.TaskLogExtra
import com.ss.android.ugc.aweme.aigc.asynctask.net.AIChatEditorTaskProgressResponse
import com.ss.android.ugc.aweme.aigc.asynctask.net.AutoCutAgentBaseResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.math.max
import kotlin.random.Random

class AIChatEditorMAEServerTask : AbsTask<TaskRequest, AIChatEditorMAEServerTaskOutput>() {

    /**
     * One progress client per task instance, used only by the polling route.
     */
    private val chatEditorTaskProgressNetwork = AIChatEditorTaskProgressNetwork()

    override val typeName: String = TaskTypeEnum.AICHAT_EDITOR_MAE_SERVER.typeName
    override val taskName: String = TaskTypeEnum.AICHAT_EDITOR_MAE_SERVER.name

    /**
     * Counts consecutive null poll responses. It is reset when polling starts, after any non-null
     * response that is not a failure, and on a retry input.
     */
    var retryCount = 0
    /**
     * Path of the saved draft, set only by a successful writeNleDraft. createFailureOutput also
     * copies it, so a failure output carries whatever path is already set.
     */
    var nleDraftPath = ""
    /**
     * Latest server log id. It is filled by the fetch callback and by non-blank response extras,
     * and passed to failure reports during polling.
     */
    var logId = ""

    /**
     * Set only by executeLocked and read by the two mutex-guarded poll checks. It is volatile so
     * the polling coroutine sees the change.
     */
    @Volatile
    var terminated = false

    val mutex = Mutex()

    /**
     * Holding the mutex means termination cannot interleave with handlePollResponse or
     * shouldContinuePolling. After it runs, the next guarded check ends the poll loop.
     */
    override suspend fun executeLocked() {
        mutex.withLock {
            terminated = true
            cancelTask()
        }
    }

    override suspend fun runTask(input: TaskRequest): AIChatEditorMAEServerTaskOutput {
        // updateTaskState must run before the input is resolved. For a RetryTaskInput the cast
        // below fails, and the input is rebuilt from the JSON that an earlier run stored in
        // taskInfo.inputParams.
        super.runTask(input)
        updateTaskState(input)
        val t = input as? AIChatEditorMAEServerTaskInput
            ?: ChildTaskSerializer.fromJson(
                taskInfo.inputParams,
                AIChatEditorMAEServerTaskInput::class.java
            )

        // Logs the route only; the dispatch below makes its own choice.
        t?.let {
            val templateMapped =
                it.templateId.isNotBlank() && it.serverTaskId.isBlank()
            val route = when {
                templateMapped -> "template_download"
                it.serverTaskId.isNotBlank() -> "mae_server_polling"
                else -> "invalid"
            }
            logInfo("AIChatEditorMAEServerTask route selected: route=$route, serverTaskIdBlank=${it.serverTaskId.isBlank()}, templateId=${it.templateId}, templateType=${it.templateType}, messageId=${it.messageId}, conversationId=${it.conversationId}")
        }

        if (t == null) {
            return failInvalidInput(null, "AIChatEditorMAEServerTaskInput is null")
        }

        // A non-blank templateId wins even when serverTaskId is also set. For example, templateId
        // "t1" with serverTaskId "s1" runs the template route. The invalid branch is taken only
        // when both are blank.
        return when {
            t.templateId.isNotBlank() -> {
                // templateId 模板下载，不落 serverTaskId
                runTemplateTask(t)
            }

            t.serverTaskId.isNotBlank() -> {
                // MAE/serverTaskId 轮询路径
                pollServerTask(t)
            }

            else -> {
                val reason = "invalid AIChatEditorMAEServerTaskInput, serverTaskId=${t.serverTaskId}, " +
                    "templateId=${t.templateId}, templateType=${t.templateType}"
                return failInvalidInput(t, reason)
            }
        }
    }

    /**
     * Builds a FAILED output; callers call failTask separately to update taskInfo.
     */
    fun createFailureOutput(errorCode: Int, errorMsg: String): AIChatEditorMAEServerTaskOutput {
        return AIChatEditorMAEServerTaskOutput(
            status = "FAILED",
            errorCode = errorCode,
            errorMsg = errorMsg,
            nleDraftPath = nleDraftPath,
            poseCorrectionOpsJson = ""
        )
    }

    /**
     * Any other request type leaves taskInfo unchanged.
     */
    suspend fun updateTaskState(request: TaskRequest) {
        when (request) {
            is AIChatEditorMAEServerTaskInput -> {
                updateTaskInfo(
                    taskInfo.copy(inputParams = ChildTaskSerializer.toJson(request) ?: "")
                )
            }

            is RetryTaskInput -> {
                // A retry clears progress, errors and fail info and restarts the clock, so the
                // timeout and the retry budget of a new run start fresh.
                updateTaskInfo(
                    taskInfo.copy(
                        status = "DEFAULT",
                        executeMode = "SYNC",
                        stepName = "DEFAULT",
                        progress = 0,
                        errorCode = 0,
                        errorMsg = "",
                        errorDetail = "",
                        startTime = Date().time,
                        logExtra = taskInfo.logExtra.copy(failCode = 0, failReason = null),
                    )
                )
                nleDraftPath = ""
                logId = ""
                retryCount = 0
            }
        }
    }

    /**
     * Polls GetTaskProgress until processPollResponse reports an end, the task leaves STARTED, a
     * termination request arrives or the timeout passes. Each of these ends returns an output
     * built from taskInfo at that moment.
     */
    suspend fun pollServerTask(t: AIChatEditorMAEServerTaskInput): AIChatEditorMAEServerTaskOutput {
        // serverTaskId 为空属于同步失败
        if (t.serverTaskId.isBlank()) {
            val reason = "invalid AIChatEditorMAEServerTaskInput, serverTaskId=${t.serverTaskId}"
            logError(reason)
            // pipeline 尚未启动，直接上报
            reportTaskEvent(t, -47365, reason, "invalid_input", null)
            failTask(-47365, reason, null, null)
            return createFailureOutput(-47365, reason)
        }

        startTask(t, t.serverTaskId)
        logInfo(
            "AIChatEditor MAE route start: serverTaskId=${t.serverTaskId}, estimatedDurationMs=${t.estimatedDurationMs}, messageId=${t.messageId}"
        )

        // When this check returns false, the route returns the current task state without polling.
        if (!checkTaskCanceled("DEFAULT")) {
            return AIChatEditorMAEServerTaskOutput(
                status = taskInfo.status,
                errorCode = taskInfo.errorCode,
                errorMsg = taskInfo.errorMsg,
                nleDraftPath = nleDraftPath,
                poseCorrectionOpsJson = ""
            )
        }

        // Marks the task as asynchronous and records the server task id before the first request.
        updateTaskInfo(
            taskInfo.copy(
                executeMode = "ASYNC",
                stepName = StepInfo.SERVER.stepName,
                serverTaskId = t.serverTaskId
            )
        )

        retryCount = 0
        logId = ""

        // 超时 = 预估时长（缺省 60s）× 5，至少 1 小时
        val baseTimeout = if (t.estimatedDurationMs > 0) t.estimatedDurationMs else 60000L
        // Worked example: with no estimate, 60000 × 5 = 300000, which is raised to the floor of
        // 3600000 (one hour). With an estimate of 1200000, 6000000 is above the floor and is used
        // as is. The timeout is measured from the startTime written by startTask.
        val timeoutMs = max(baseTimeout * 5L, 3600000L)

        try {
            while (true) {
                // Once the task is FINISHED, failed or canceled, the loop stops before another
                // request is sent.
                if (taskInfo.status != "STARTED") {
                    break
                }
                val progressResponse = chatEditorTaskProgressNetwork.fetchTaskProgress(t.serverTaskId) { logId = it }
                // A true result from either guarded check ends polling. The first returns the
                // taskInfo state; the second returns a failure output built from taskInfo's error
                // fields.
                if (handlePollResponse(t, progressResponse)) {
                    break
                }
                if (shouldContinuePolling(t, timeoutMs)) {
                    return createFailureOutput(taskInfo.errorCode, taskInfo.errorMsg)
                }
                // 3~4 秒随机间隔
                delay(Random.nextLong(0L, 1001L) + 3000L)
            }
            return AIChatEditorMAEServerTaskOutput(
                status = taskInfo.status,
                errorCode = taskInfo.errorCode,
                errorMsg = taskInfo.errorMsg,
                nleDraftPath = nleDraftPath,
                poseCorrectionOpsJson = ""
            )
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation keeps propagating instead of being turned into a
            // task failure below.
            throw e
        } catch (e: Exception) {
            // 轮询异常：上报并返回失败
            val reason = "AIChatEditorMAE polling exception: ${e.message}"
            logError(reason)
            reportTaskEvent(t, -47365, reason, "polling_exception", logId)
            failTask(-47365, reason, null, null)
            return createFailureOutput(-47365, reason)
        }
    }

    /**
     * templateId + templateType → TemplateSummaryTracer.fetchTemplate → writeNleDraft → FINISHED。
     */
    suspend fun runTemplateTask(t: AIChatEditorMAEServerTaskInput): AIChatEditorMAEServerTaskOutput {
        // Guards direct callers; runTask only routes here with a non-blank templateId.
        if (t.templateId.isBlank()) {
            return failInvalidInput(t, "invalid AIChatEditorMAEServerTaskInput, templateId is blank")
        }

        // pipeline 启动（无 serverTaskId，写入空串）
        startTask(t, serverTaskId = "")
        logInfo(
            "AIChatEditor template route start: templateId=${t.templateId}, templateType=${t.templateType}, messageId=${t.messageId}"
        )

        if (!checkTaskCanceled("DEFAULT")) {
            return AIChatEditorMAEServerTaskOutput(
                status = taskInfo.status,
                errorCode = taskInfo.errorCode,
                errorMsg = taskInfo.errorMsg,
                nleDraftPath = nleDraftPath,
                poseCorrectionOpsJson = ""
            )
        }

        // This route never polls, so it stays in SYNC mode and keeps serverTaskId empty.
        updateTaskInfo(
            taskInfo.copy(
                executeMode = "SYNC",
                stepName = StepInfo.SERVER.stepName,
                serverTaskId = "",
            )
        )

        val result = TemplateSummaryTracer.fetchTemplate(t.templateType, t.templateId) { }

        logInfo(
            "AIChatEditor template route resolved: templateId=${t.templateId}, templateType=${t.templateType}, " +
                "errorCode=${result.errorCode}, nleDraftLen=${result.nleDraft.length}, templateMetaLen=${result.templateMeta.length}"
        )

        // A zero errorCode with a blank draft still fails, and it is then reported and failed with
        // code 0.
        if (result.errorCode != 0 || result.nleDraft.isBlank()) {
            val reason = result.errorMsg.ifBlank {
                "AIChatEditor template download failed, templateId=${t.templateId}, templateType=${t.templateType}"
            }
            logError(reason)
            reportTaskEvent(t, result.errorCode, reason, "template_download", null)
            failTask(result.errorCode, reason, null, null)
            return createFailureOutput(result.errorCode, reason)
        }

        // On a null path, writeNleDraft has already reported and failed the task, so only the
        // output is built from taskInfo.
        nleDraftPath = writeNleDraft(t, result.nleDraft, "template_download_write_nle_draft")
            ?: return createFailureOutput(taskInfo.errorCode, taskInfo.errorMsg)

        updateTaskInfo(taskInfo.copy(status = "FINISHED", progress = 100))
        finishTask(true)
        logInfo(
            "AIChatEditorMAE finished (template_download): templateId=${t.templateId}, templateType=${t.templateType}, " +
                "nleDraftPath=$nleDraftPath, nleDraftLen=${result.nleDraft.length}"
        )
        // Only this route fills poseCorrectionOpsJson, with the template metadata.
        return AIChatEditorMAEServerTaskOutput(
            status = taskInfo.status,
            errorCode = taskInfo.errorCode,
            errorMsg = taskInfo.errorMsg,
            nleDraftPath = nleDraftPath,
            poseCorrectionOpsJson = result.templateMeta
        )
    }

    /**
     * Does nothing once the task is FINISHED or CANCELED, so a late or repeated start cannot
     * reopen it. In that case the poll loop sees a non-STARTED status and exits at once.
     */
    suspend fun startTask(t: AIChatEditorMAEServerTaskInput, serverTaskId: String) {
        if (isStatusIn(listOf("FINISHED", "CANCELED"))) {
            return
        }

        val source: Source? = t.source ?: taskInfo.source
        val time = Date().time
        // A blank input conversationId keeps the stored one. A non-blank one replaces both
        // conversationId and logExtra.creationId.
        val conversationId = if (t.conversationId.isBlank()) taskInfo.conversationId else t.conversationId
        val extra: TaskLogExtra = taskInfo.logExtra
        updateTaskInfo(
            taskInfo.copy(
                status = "STARTED",
                conversationId = conversationId,
                source = source,
                startTime = time,
                serverTaskId = serverTaskId,
                logExtra = extra.copy(
                    creationId = if (t.conversationId.isBlank()) taskInfo.logExtra.creationId else t.conversationId,
                ),
            )
        )
        notifyTaskStarted()
    }

    /**
     * Despite the name, true means stop polling: a termination request, a status other than
     * STARTED, or a timeout, which checkPollTimeout has already turned into a failure.
     */
    suspend fun shouldContinuePolling(
        t: AIChatEditorMAEServerTaskInput,
        timeoutMs: Long
    ): Boolean {
        return mutex.withLock {
            when {
                terminated || taskInfo.status != "STARTED" -> true

                checkPollTimeout(t, timeoutMs) -> true

                else -> false
            }
        }
    }

    suspend fun checkPollTimeout(
        t: AIChatEditorMAEServerTaskInput,
        timeoutMs: Long
    ): Boolean {
        // Elapsed time equal to the timeout still counts as in time; only a strictly larger value
        // fails.
        if (System.currentTimeMillis() - taskInfo.startTime <= timeoutMs) return false

        val reason = "AIChatEditorMAE polling timeout, taskId=${t.serverTaskId}, timeoutMs=$timeoutMs"
        logError(reason)
        // Uses its own error code, separate from the one used for invalid input and write
        // failures.
        reportTaskEvent(t, -47369, reason, "polling_timeout", logId)
        failTask(-47369, reason, null, null)
        return true
    }

    /**
     * 输入参数非法（同步阶段）：task pipeline 尚未启动，直接上报失败。
     */
    suspend fun failInvalidInput(
        t: AIChatEditorMAEServerTaskInput?,
        reason: String
    ): AIChatEditorMAEServerTaskOutput {
        logError(reason)
        reportTaskEvent(t, -47365, reason, "invalid_input", null)
        failTask(-47365, reason, null, null)
        return createFailureOutput(-47365, reason)
    }

    suspend fun handlePollResponse(
        t: AIChatEditorMAEServerTaskInput,
        response: AIChatEditorTaskProgressResponse?
    ): Boolean {
        // Re-checks the state under the lock, because a termination may have arrived while the
        // request was in flight. A response arriving after that is dropped without being
        // processed.
        return mutex.withLock {
            if (terminated || taskInfo.status != "STARTED") {
                true
            } else {
                processPollResponse(t, response)
            }
        }
    }

    /**
     * 处理一次轮询结果，返回 true 表示轮询结束（完成或失败）。
     */
    suspend fun processPollResponse(
        t: AIChatEditorMAEServerTaskInput,
        response: AIChatEditorTaskProgressResponse?
    ): Boolean {
        // A null response is the only case treated as transient; every other failure below ends
        // polling at once.
        if (response == null) {
            return retryOnPollError(-47365, "GetTaskProgress response null", t)
        }
        val baseResp: AutoCutAgentBaseResp? = response.baseResp
        val statusCode = baseResp?.statusCode
        val responseLogId = response.extra?.logId
        // Keeps the previous logId when the response carries none, so later reports still carry
        // the last known id.
        if (responseLogId != null && responseLogId.isNotBlank()) {
            logId = responseLogId
        }
        // A missing baseResp or statusCode counts as success.
        if (statusCode != null && statusCode != 0) {
            var reason = response.baseResp?.statusMsg ?: ""
            logError("AIChatEditorMAE polling base_resp fail: code=$statusCode, msg=$reason")
            if (reason.isBlank()) {
                reason = "GetTaskProgress base_resp not ok"
            }
            reportTaskEvent(t, statusCode, reason, "polling_base_resp", logId)
            failTask(statusCode, reason, null, null)
            return true
        }
        if (response.phase == "error") {
            logError("AIChatEditorMAE polling base_resp fail: response.phase = error")
            reportTaskEvent(t, 0, "response.phase = error", "response.phase = error", logId)
            failTask(0, "response.phase = error", null, null)
            return true
        }
        // Any usable response resets the transient budget, so only null responses in a row can
        // exhaust it.
        retryCount = 0
        val nleDraft = response.nleDraft ?: ""
        // Example: "150" becomes 100, "-5" becomes 0, and a missing or non-numeric value such as
        // "abc" keeps the current progress.
        val percent = response.overallProgressPercent?.toIntOrNull()?.coerceIn(0, 100) ?: taskInfo.progress
        // Completion needs both status 2 and a non-blank draft. Status 2 with an empty draft is
        // treated as still running.
        if (response.status == 2 && nleDraft.isNotBlank()) {
            // If the write fails, the task is already failed, so polling ends without finishing.
            nleDraftPath = writeNleDraft(t, nleDraft, "server_polling_write_nle_draft") ?: return true
            updateTaskInfo(taskInfo.copy(status = "FINISHED", progress = 100))
            finishTask(true)
            logInfo(
                "AIChatEditorMAE finished (server_polling): taskId=${t.serverTaskId}, nleDraftPath=$nleDraftPath, " +
                    "nleDraftLen=${nleDraft.length}"
            )
            return true
        }
        // 未完成时进度最多到 99
        val progress = percent.coerceAtMost(99)
        // Progress never goes backwards. For example, a server value of 40 while the stored value
        // is 55 is ignored, and a value of 100 is stored as 99 until the task finishes.
        if (progress > taskInfo.progress) {
            updateTaskInfo(taskInfo.copy(progress = progress))
        }
        return false
    }

    /**
     * 瞬时错误最多重试 3 次，超过后上报失败并结束轮询。
     */
    suspend fun retryOnPollError(
        errorCode: Int,
        errorMsg: String,
        t: AIChatEditorMAEServerTaskInput
    ): Boolean {
        // Pre-increment: calls one to three return false and let polling go on; the fourth
        // consecutive call reports and fails the task.
        if (++retryCount <= 3) {
            logInfo("AIChatEditorMAE polling transient retry: retry=$retryCount/3, errorCode=$errorCode, errorMsg=$errorMsg")
            return false
        }
        logError("AIChatEditorMAE polling transient retry exhausted: retry=$retryCount/3, errorCode=$errorCode, errorMsg=$errorMsg")
        reportTaskEvent(t, errorCode, errorMsg, "polling_transient_exhausted", logId)
        failTask(errorCode, errorMsg, null, null)
        return true
    }

    /**
     * 将 nleDraft 写入本地文件，成功返回文件路径，失败上报并返回 null。
     */
    suspend fun writeNleDraft(
        t: AIChatEditorMAEServerTaskInput,
        nleDraft: String,
        payloadReason: String
    ): String? {
        val conversationId = if (t.conversationId.isBlank()) taskInfo.conversationId else t.conversationId
        val messageId = t.messageId
        // Checked in this order, so only the first missing item is named in the reason.
        val missing = when {
            conversationId.isBlank() -> "conversationId missing"
            messageId.isBlank() -> "messageId missing"
            nleDraft.isBlank() -> "nleDraft blank"
            else -> null
        }
        if (missing != null) {
            val reason = "AIChatEditorMAE persist nleDraft failed: $missing"
            logError(reason)
            reportTaskEvent(t, -47365, reason, payloadReason, null)
            failTask(-47365, reason, null, null)
            return null
        }
        // The file write runs on the IO dispatcher, and runCatching turns any thrown error into
        // the failure branch below instead of an exception.
        val result = withContext(Dispatchers.IO) {
            runCatching { NleDraftFileStore.write(conversationId, messageId, nleDraft) }
        }
        val error = result.exceptionOrNull()
        if (error == null) {
            return result.getOrNull()
        }
        val reason = "AIChatEditorMAE write nleDraft file failed: ${error.message}"
        logError(reason)
        reportTaskEvent(t, -47365, reason, payloadReason, null)
        failTask(-47365, reason, null, null)
        return null
    }

    /**
     * 按失败分桶上报 SERVER 步骤的失败事件。
     */
    fun reportTaskEvent(
        t: AIChatEditorMAEServerTaskInput?,
        errorCode: Int,
        errorMsg: String,
        payloadReason: String,
        logId: String?
    ) {
        // Arguments are passed by position, so their order must match traceStepFailure's parameter
        // order. The step is always reported as SERVER, for both the template route and the
        // polling route.
        PipelineTracer.traceStepFailure(
            StepInfo.SERVER.stepName,
            t?.conversationId,
            errorCode,
            t?.messageId,
            t?.serverTaskId,
            errorMsg,
            payloadReason,
            t?.templateType,
            t?.templateId,
            logId
        )
    }
}
