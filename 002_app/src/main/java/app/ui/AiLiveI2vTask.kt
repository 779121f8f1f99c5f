/*
 * Runs an image-to-video job as a chain of child tasks: optional image preprocessing, image
 * upload, a server-side generation task and a download of the result. Stage, progress, timeout and
 * result URL live in taskInfo and change only through updateState. execute first lets runSteps
 * reshape the saved state for the kind of request (new job, restore, retry, retry download) and
 * then calls the steps in a fixed order. Each step checks the current stage and returns early if
 * it does not apply, so a restored or retried job resumes where it stopped. Each step either
 * resumes the existing childTask or starts a new one, and feeds its output to the next step.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.aicreation.models.ImagePreprocessTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.CreationDownloadTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VServerTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.ImageUploadTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.ParentTaskInputCache
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.net.RequestJson
import com.ss.android.ugc.aweme.aikit.experiments.AIGCImagePreprocessConfigExp
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import java.util.Collections
import java.util.Date
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AiLiveI2vTask : AbsTask<TaskRequest, TaskResult>() {
    /**
     * Runs on the main dispatcher with a SupervisorJob, so a failing launched coroutine does not
     * cancel the scope or its other children.
     */
    val scope = CoroutineScope(Dispatchers.Main + SupervisorJob())
    /**
     * Holds the finishTask coroutine launched by startTask; each start replaces it and cancelTask
     * cancels it.
     */
    var pendingJob: Job? = null

    override val taskType = TaskType.AI_LIVE_I2V.typeName
    /**
     * Kept between computeTimeout calls, because the SERVER branch raises the level from its
     * previous value rather than setting it outright.
     */
    var quotaLevel = 0

    override suspend fun cancelTask() {
        super.cancelTask()
        // Stops a finish pass started by startTask from running after the task has been cancelled.
        pendingJob?.cancel()
    }

    override suspend fun stopTask() {
        super.stopTask()
        // Stops the running child task as well as this task, so a stopped job can later be resumed
        // through that child.
        stopChildTask()
    }

    override fun appendLogParams(params: EventParamsBuilder) {
        // Both values are filled in by runImageUpload, so they stay at their defaults if the
        // upload step never ran.
        params.putNumber(taskInfo.logExtra.inputFileSize, "input_file_size_mb")
        params.putString("input_file_type", taskInfo.logExtra.inputFileType)
    }

    suspend fun startTask() {
        val lastTaskState = taskInfo.copy(state = "STARTED")
        // A positive timeout already on the task is kept as is; the timeout and quota are
        // recomputed only when it is zero or negative.
        val updateTaskState = if (taskInfo.timeout > 0) {
            lastTaskState
        } else {
            val timeoutQuota = computeTimeout(taskInfo.progress)
            lastTaskState.copy(timeout = timeoutQuota.first, quota = timeoutQuota.second)
        }
        updateState(updateTaskState)
        // Runs before onTaskStarted and before the finish coroutine is launched.
        finishQuota(TaskStatusType.QUOTA.type)
        onTaskStarted()
        // The previous finish job is cancelled first, so only one finishTask launched here is
        // pending at a time.
        pendingJob?.cancel()
        pendingJob = scope.launch { finishTask() }
    }

    // 按当前阶段计算超时时间与配额等级
    fun computeTimeout(progress: Int): Pair<Long, Int> {
        val lastTask = childTask
        // Is -1 when there is no child task; a retry also resets the child's timeout to -1, which
        // makes the SERVER branch take its fallback path.
        val lastTimeout = lastTask?.getTaskState()?.timeout ?: -1L

        val timeout = when (taskInfo.stage) {
            "DEFAULT",
            "IMAGE_UPLOAD" -> {
                quotaLevel = 0
                if (AiLiveTimeoutExp.isEnabled()) AiLiveTimeoutConfig.initTimeout() else 123000L
            }

            "SERVER" -> {
                if (lastTimeout >= 0) {
                    // Each SERVER pass with a known child timeout raises the level from 0 to 1 and
                    // then to 2, and adds 1000 to the child's timeout; for example, a child
                    // timeout of 5000 gives 6000.
                    quotaLevel = if (quotaLevel == 0) 1 else 2
                    1000 + lastTimeout
                } else {
                    quotaLevel = 0
                    121000L
                }

            }

            "DOWNLOAD" -> {
                quotaLevel = 2
                1000L
            }

            else -> {
                // In any other stage, a progress of 95 or less keeps the current quotaLevel; above
                // 95 the short timeout and level 2 are used.
                if (progress <= 95) 120000L
                else {
                    quotaLevel = 2
                    1000L
                }
            }
        }
        return timeout to quotaLevel
    }

    suspend fun finishTask() {
        prepareFinish()
        // The lock is global to the class, so finish passes from every instance run one after
        // another; only a task already in the DOWNLOAD stage is completed and set to 100.
        taskLock.withLock {
            if (isStage("DOWNLOAD")) {
                completeChild(true)
                updateState(taskInfo.copy(state = "FINISHED", progress = 100))
            }
        }
    }

    suspend fun updateProgress() {
        // Child progress is mapped onto ranges of the overall progress: upload gives 0 to 30,
        // server 30 to 90 and download 90 to 99. For example, server child progress 50 gives 30 +
        // 30 = 60, and download at 100 gives 90 + 9 = 99.
        val progress = if (taskInfo.stage == "IMAGE_UPLOAD" && childTask is ImageUploadChildTask) {
            (0.3f * (childTask?.getTaskState()?.progress ?: 0)).toInt()
        } else if (taskInfo.stage == "SERVER" && childTask is I2VServerChildTask) {
            30 + (0.6f * (childTask?.getTaskState()?.progress ?: 0)).toInt()
        } else if (taskInfo.stage == "DOWNLOAD" && childTask is DownloadChildTask) {
            90 + (0.09f * (childTask?.getTaskState()?.progress ?: 0)).toInt()
        } else {
            taskInfo.progress
        }
        // Overall progress never goes down, even if a new child starts again at 0.
        val newProgress = max(taskInfo.progress, progress)
        val (timeout, quota) = computeTimeout(newProgress)
        val syncMode = childTask?.getTaskState()?.syncMode ?: "SYNC"
        // Once a server task id is recorded it is kept, and the child's id is used only while ours
        // is still empty; syncMode falls back to SYNC when there is no child.
        updateState(
            taskInfo.copy(
                syncMode = syncMode,
                progress = newProgress,
                serverTaskId = taskInfo.serverTaskId.ifEmpty { childTask?.getTaskState()?.serverTaskId.orEmpty() },
                timeout = timeout,
                quota = quota
            )
        )
        notifyProgress()
    }

    suspend fun downloadSource() {
        // Runs only after the server step or while resuming a download; earlier stages skip the
        // download.
        if (!isStageIn(listOf("SERVER", "DOWNLOAD"))) return

        val lastTask = childTask
        val result = if (lastTask is DownloadChildTask) {
            if (lastTask == null) return
            // A download child that has already finished with a URL recorded is not run again.
            if (lastTask.getTaskState().state == "FINISHED" && taskInfo.videoUrl.isNotEmpty()) {
                return
            }
            // A resumed child is restarted with a retry input if this task was started by a retry,
            // and with a restore input otherwise; the upload and server steps use the same rule.
            val input = if (lastInput is RetryTaskInput) {
                RetryTaskInput(0)
            } else {
                RestoreTaskInput()
            }
            // Stage, child id and a short timeout are saved before the child runs, so a restore
            // finds the download stage and this child.
            updateState(taskInfo.copy(stage = "DOWNLOAD", taskId = childTask?.getTaskId() ?: "", timeout = 1000))
            runAbsTask(lastTask, input)
        } else {
            // videoUrl holds the server's result URL at this point, and that URL becomes the
            // download's remote path.
            val output = taskInfo.videoUrl
            if (!output.startsWith("http")) {
                logError("downloadUrl error: $output")
            }
            val newTask = DownloadChildTask()
            val input = CreationDownloadTaskInput(
                creativeMode = taskInfo.source,
                fileRemotePath = output,
                fileLocalPath = FileUtils.getCreationFilePath(
                    fileService = ServiceLocator.get().creationService().pathService,
                    creativeInfo = CreativeInfo(
                        creationId = taskInfo.creationId,
                        version = taskInfo.version
                    ),
                    sourceType = AiChatEditorDir.AI_LIVE_PHOTO
                ),
                creationId = taskInfo.creationId,
                version = taskInfo.version,
                parentTaskInput = CommonParentTaskInput(creationId = taskInfo.creationId)
            )
            updateState(taskInfo.copy(stage = "DOWNLOAD", taskId = newTask.getTaskId(), timeout = 1000))
            runAbsTask(newTask, input)
        }
        val downloadOutput = result as CreationDownloadTaskOutput
        checkChildOutput(downloadOutput)
        // A failed download keeps the remote URL in videoUrl, and a successful one replaces it
        // with the local file path. Progress stops at 99 until finishTask sets 100.
        val videoResult = if (downloadOutput.status == "FAILED") {
            taskInfo.videoUrl
        } else {
            downloadOutput.fileLocalPath
        }
        updateState(taskInfo.copy(progress = 99, videoUrl = videoResult))
    }

    override suspend fun execute(input: TaskRequest): TaskResult? {
        super.execute(input)
        // runSteps may change state and stage first, and the gate below reads what it left.
        runSteps(input)
        // 前置逻辑检查
        if (!isStateIn(listOf("DEFAULT", "STOPPED"))) {
            logInfo("checkInitStatus: return")
            return null
        }

        startTask()

        // The steps always run in this order, and each one checks the stage itself. A
        // RetryDownloadTaskInput, which sets the stage to DOWNLOAD, therefore skips straight to
        // downloadSource.
        val imagePreprocessOutput = runImagePreprocess(input)

        val imageUploadOutput = runImageUpload(input, imagePreprocessOutput)

        runServerTask(input, imageUploadOutput)

        downloadSource()

        // The result is reported only when the service exists, is enabled and a non-empty video
        // URL was produced, and the report runs on the main thread.
        val albumAiContentService = AlbumAiContentServiceProvider.get()
        if (albumAiContentService != null && albumAiContentService.isEnable()) {
            val url = taskInfo.videoUrl
            if (url.isNotEmpty()) {
                val aiContentItem = AiContentItem(
                    taskId, taskId, 1, 2, 0, 0, url, null, true, "", "", "",
                    System.currentTimeMillis()
                )
                withContext(Dispatchers.Main) {
                    AlbumAiContentReportAction(albumAiContentService, aiContentItem).run()
                }
            }
        }
        // Marks the task FINISHED only if the download stage was reached; otherwise the state set
        // by the steps is returned unchanged.
        finishTask()
        return TaskResult(taskInfo.state, taskInfo.videoUrl)
    }

    suspend fun runSteps(input: TaskRequest) {
        when (input) {
            is I2VTaskInput -> {
                // The request fields are serialized into taskInfo.extra so that runServerTask can
                // rebuild them later when it is called with a restore or retry input instead of
                // the original request.
                val cacheInput = ParentTaskInputCache(
                    prompt = input.prompt,
                    algoReq = input.algoReq,
                    reqKey = input.reqKey,
                    algoParam = input.algoParam,
                    reqJson = input.reqJson,
                    extra = input.extra,
                    timeOutSecond = input.timeOutSecond,
                    imageLocalPathList = input.imageLocalPathList
                )
                val cacheInputStr = TaskJsonHelper.toJson(cacheInput).orEmpty()
                updateState(
                    taskInfo.copy(
                        enterFrom = input.enterFrom,
                        enterMethod = input.enterMethod,
                        creationId = input.creativeInfo.creationId,
                        version = input.creativeInfo.version,
                        source = input.source,
                        prompt = input.prompt,
                        scene = input.scene,
                        enablePrologue = input.enablePrologue,
                        extra = cacheInputStr
                    )
                )
            }

            is RestoreTaskInput -> {
                logInfo("RestoreTaskInput -> isFromCrashRestore: ${input.isFromCrashRestore} ")
                // An upload interrupted while stopped is not resumed; the task goes back to a
                // fresh DEFAULT state with its error cleared.
                if (taskInfo.stage == "IMAGE_UPLOAD" && taskInfo.state == "STOPPED") {
                    logError("RestoreTaskInput -> upload stopped, revert to default state")
                    updateState(
                        taskInfo.copy(
                            state = "DEFAULT",
                            stage = "DEFAULT",
                            progress = 0,
                            timestamp = Date().time,
                            timeout = computeTimeout(0).first,
                            logExtra = taskInfo.logExtra.copy(errorMsg = null, errorCode = 0)
                        )
                    )
                }
                // Only a crash restore marks the task STOPPED so that execute's gate lets it
                // resume. Other restores keep the current state.
                if (!input.isFromCrashRestore) return
                updateState(taskInfo.copy(state = "STOPPED"))
            }

            is RetryTaskInput -> {
                // Only failed tasks can be retried; any other state leaves taskInfo unchanged.
                if (taskInfo.state != "FAILED") return
                // 按已有结果决定从哪个阶段重新开始
                var stageToLoad = "SERVER"
                // Restarts at SERVER only if the server child exists with a non-empty videoUrl,
                // and at DOWNLOAD only if the download child exists with an http URL. Otherwise it
                // restarts at DEFAULT and runs the whole chain again.
                if (taskInfo.stage != "SERVER" || childTask !is I2VServerChildTask || taskInfo.videoUrl.isEmpty()) {
                    stageToLoad = "DOWNLOAD"
                    if (taskInfo.stage != "DOWNLOAD" || childTask !is DownloadChildTask ||
                        taskInfo.videoUrl.isEmpty() || !taskInfo.videoUrl.startsWith("http")
                    ) {
                        stageToLoad = "DEFAULT"
                    }
                }
                logInfo("RetryTaskInput, start from $stageToLoad")
                val lastTask = childTask
                // When restarting from DEFAULT, only an upload child is kept, for runImageUpload
                // to resume; other children are dropped so that new ones are created.
                if (stageToLoad == "DEFAULT" && lastTask !is ImageUploadChildTask) {
                    childTask = null
                } else if (lastTask != null) {
                    // The kept child is reset to progress 0 and timeout -1, which makes
                    // computeTimeout treat it as having no known timeout.
                    lastTask.setTaskState(lastTask.getTaskState().copy(progress = 0, timeout = -1L))
                }
                // computeTimeout reads taskInfo.stage, which at this point still holds the stage
                // from before this update, and it also updates quotaLevel.
                updateState(
                    taskInfo.copy(
                        state = "DEFAULT",
                        stage = stageToLoad,
                        progress = 0,
                        timestamp = Date().time,
                        timeout = computeTimeout(0).first,
                        logExtra = taskInfo.logExtra.copy(errorMsg = null, errorCode = 0)
                    )
                )
            }

            is RetryDownloadTaskInput -> {
                // Sets the given URL, the DOWNLOAD stage and STOPPED, so execute passes its gate
                // and only the download step does work.
                if (taskInfo.state != "FAILED") return
                logInfo("RetryDownloadTaskInput")
                updateState(
                    taskInfo.copy(
                        state = "STOPPED",
                        stage = "DOWNLOAD",
                        videoUrl = input.videoUrl
                    )
                )
            }
        }
    }

    suspend fun runImagePreprocess(input: TaskRequest): ImagePreprocessTaskOutput? {
        // When the experiment is off the step is skipped and runImageUpload uses the original
        // image paths.
        if (!AIGCImagePreprocessConfigExp.get().enable) {
            logInfo("stepImagePreprocess: AB disabled, skip")
            return null
        }
        if (taskInfo.stage != "DEFAULT" && taskInfo.stage != "IMAGE_PREPROCESS") {
            return null
        }
        if (!isStageIn(listOf("DEFAULT", "IMAGE_PREPROCESS"))) return null
        if (input !is I2VTaskInput) return null
        val imageLocalPaths = input.imageLocalPathList
        // Preprocessing needs the original request and at least one local image; a restore or
        // retry input has neither, so this returns null.
        if (imageLocalPaths.isNullOrEmpty()) return null
        updateState(taskInfo.copy(stage = "IMAGE_PREPROCESS"))
        // Falls back to the AI live photo source when the task has none recorded.
        val source = taskInfo.source ?: Source.EDIT_AI_LIVE_PHOTO
        val preprocessInput = ImagePreprocessInput(
            source = source,
            creativeInfo = CreativeInfo(
                creationId = taskInfo.creationId,
                version = taskInfo.version
            ),
            imageLocalPaths = imageLocalPaths
        )
        // A child output of any other type becomes null, and the upload then uses the original
        // paths.
        val preprocessOutput = runAbsTask(ImagePreprocessChildTask(), preprocessInput) as? ImagePreprocessTaskOutput
        logInfo("stepImagePreprocess: $preprocessOutput")
        return preprocessOutput
    }

    suspend fun runImageUpload(
        input: TaskRequest,
        preprocessOutput: ImagePreprocessTaskOutput?
    ): ImageUploadTaskOutput? {
        if (!isStageIn(listOf("DEFAULT", "IMAGE_PREPROCESS", "IMAGE_UPLOAD"))) return null
        updateState(taskInfo.copy(stage = "IMAGE_UPLOAD"))

        val lastTask = childTask
        val uploadOutput = if (lastTask !is ImageUploadChildTask) {
            if (input !is I2VTaskInput) return null
            // Preprocessed paths are preferred over the original ones; with neither, the step
            // returns null and the server step then stops because it has no upload output.
            val imagePath = preprocessOutput?.transformedPaths?.listJoinToString()
                ?: input.imageLocalPathList?.listJoinToString()
                ?: return null
            // The file size is divided by 1024 twice and truncated, so 3,670,016 gives 3.
            taskInfo.logExtra.inputFileSize = (FileExistsChecker.getFileSize(imagePath) / 1024f / 1024f).toLong()
            val newTask = ImageUploadChildTask()
            val uploadInput = ImageUploadTaskInput(
                creativeMode = taskInfo.source,
                imageLocalPathList = Collections.singletonList(imagePath),
                parentTaskInput = CommonParentTaskInput(creationId = taskInfo.creationId)
            )
            runAbsTask(newTask, uploadInput)
        } else {
            if (lastTask == null) {
                logError("currentChildTask is null")
                return null
            }
            // An upload child that has finished with videoUrl set returns the stored value as the
            // image id list instead of uploading again.
            if (lastTask.getTaskState().state == "FINISHED" && taskInfo.videoUrl.isNotEmpty()) {
                return ImageUploadTaskOutput(
                    status = "FINISHED",
                    imageXIdList = Collections.singletonList(taskInfo.videoUrl)
                )
            }
            val taskInput = if (lastInput is RetryTaskInput) {
                RetryTaskInput(0)
            } else {
                RestoreTaskInput()
            }
            runAbsTask(lastTask, taskInput)
        }
        // The joined image id list is stored in videoUrl. This is why a failed server result keeps
        // videoUrl unchanged and how a later resume finds the upload already done.
        uploadOutput as ImageUploadTaskOutput
        checkChildOutput(uploadOutput)
        taskInfo.logExtra.inputFileType = uploadOutput.fileType
        val messageImageXId = uploadOutput.imageXIdList?.listJoinToString()
        updateState(taskInfo.copy(stage = "IMAGE_UPLOAD", videoUrl = messageImageXId.orEmpty()))
        return uploadOutput
    }

    suspend fun runServerTask(input: TaskRequest, imageUploadOutput: ImageUploadTaskOutput?) {
        // Runs only after an upload or when resuming a server child, and records the SERVER stage
        // before any child runs.
        if (!isStageIn(listOf("IMAGE_UPLOAD", "SERVER"))) return
        updateState(taskInfo.copy(stage = "SERVER"))

        // 构建服务侧任务
        val lastTask = childTask
        val serverTaskOutput = if (lastTask !is I2VServerChildTask) { // 执行服务侧任务
            if (imageUploadOutput == null) {
                logError("imageUploadOutput is null")
                return
            }
            // A new request provides the fields directly; otherwise they come from the JSON cached
            // in extra by runSteps. If that cache cannot be parsed, the step returns without
            // running a child.
            val i2vTaskInput = input as? I2VTaskInput
            val effectiveInput = if (i2vTaskInput != null) {
                ParentTaskInputCache(
                    prompt = i2vTaskInput.prompt,
                    algoReq = i2vTaskInput.algoReq,
                    reqKey = i2vTaskInput.reqKey,
                    algoParam = i2vTaskInput.algoParam,
                    reqJson = i2vTaskInput.reqJson,
                    extra = i2vTaskInput.extra,
                    timeOutSecond = i2vTaskInput.timeOutSecond,
                    imageLocalPathList = i2vTaskInput.imageLocalPathList
                )
            } else {
                TaskJsonHelper.fromJson(taskInfo.extra, ParentTaskInputCache::class.java)
            } ?: return
            val newTask = I2VServerChildTask()
            val requestJson = RequestJson(effectiveInput.prompt)
            val reqJson = try {
                val prompt = requestJson.prompt
                // An empty prompt is sent as null, and a serialization error sends an empty string
                // as the request JSON.
                requestJson.prompt = if (prompt.isNullOrEmpty()) null else prompt
                JsonHelper.toJsonString(requestJson)
            } catch (e: Exception) {
                TaskLog.error("RequestJson toJsonStr: $e -")
                ""
            }
            val serverTaskInput = I2VServerTaskInput(
                taskInfo.source,
                null,
                null,
                null,
                effectiveInput.algoReq,
                reqJson,
                effectiveInput.algoParam,
                imageUploadOutput.imageXIdList,
                "camera_aigc",
                "image2video",
                null,
                effectiveInput.extra,
                effectiveInput.timeOutSecond,
                CommonParentTaskInput(creationId = taskInfo.creationId),
                taskInfo.enablePrologue
            )
            runAbsTask(newTask, serverTaskInput)
        } else {
            if (lastTask == null) {
                logError("currentChildTask is null")
                return
            }
            // A server child that has finished with videoUrl set is not run again, and its stored
            // result is kept.
            if (lastTask.getTaskState().state == "FINISHED" && taskInfo.videoUrl.isNotEmpty()) {
                return
            }
            val taskInput = if (lastInput is RetryTaskInput) {
                RetryTaskInput(0)
            } else {
                RestoreTaskInput()
            }
            runAbsTask(lastTask, taskInput)
        }
        serverTaskOutput as I2VServerTaskOutput
        checkChildOutput(serverTaskOutput)
        taskInfo.logExtra.generateLogId = serverTaskOutput.logId
        // A failed server result keeps the previous videoUrl, while the fail message and server
        // task id are still recorded.
        val videoResult = if (serverTaskOutput.status == "FAILED") {
            taskInfo.videoUrl
        } else {
            serverTaskOutput.videoUrl
        }
        updateState(
            taskInfo.copy(
                videoUrl = videoResult,
                message = serverTaskOutput.failReasonMsg,
                serverTaskId = serverTaskOutput.serverTaskId
            )
        )
    }

    companion object {
        /**
         * Because the mutex is in the companion object, all instances share it, and finishTask
         * waits if another instance is holding it.
         */
        val taskLock = Mutex()
    }
}
