/*
 * Connects a generic generative-AI bridge to an async task manager obtained from
 * AsyncTaskManagerProvider. It translates requests, quota queries and task events into manager
 * calls and maps task states back through AigcTaskMapper. Submission takes one of two paths:
 * requests with aigcParams build an I2VTaskInput for a new task identity, while the rest reuse a
 * hinted task or create a new identity, then enqueue a CommonParentTaskInput unless the task is
 * already finished. Each entry point fetches the manager again and returns null, an empty list or
 * an empty flow when it is absent or an id is blank. currentTaskId is the only mutable field;
 * updateStatus reads it and then clears it.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicInputType
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import com.ss.android.ugc.aweme.creative.model.editorpro.EditorProAIGCStylizedAiStage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Overrides the NoOpGenAIBridge methods with manager-backed versions; members not overridden here
 * keep the base class behaviour.
 */
class GenAiTaskServiceImpl : NoOpGenAIBridge() {

    val storeTypes =
        setOf(
            AsyncTaskStoreType.EDITOR_PRO_AI_CREATE,
            AsyncTaskStoreType.EDITOR_PRO_AI_EXTEND,
            AsyncTaskStoreType.EDITOR_PRO_AI_TRANSITION,
            AsyncTaskStoreType.AI_VIDEO_TOOL,
            AsyncTaskStoreType.MAGIC,
            AsyncTaskStoreType.TEMPLATE,
        )

    /**
     * Task id that updateStatus cancels; after one cancellation it is reset to null, so the next
     * status update finds nothing to cancel.
     */
    var currentTaskId: String? = null

    /**
     * Uses onTaskCreated as a gate: when it returns false, the method returns null before anything
     * is enqueued. On success the result carries the task id and, on the editor-pro path only, the
     * task state read before enqueueing.
     */
    override suspend fun submitGenAIRequest(
        request: TaskInput2,
        taskIdFilter: (AigcTask) -> Boolean,
        onTaskCreated: suspend (taskId: String, initialState: AigcTask?) -> Boolean,
    ): TaskResult3? {
        // Without a manager nothing is submitted and the callback is never invoked.
        val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return null
        if (request.aigcParams != null) {
            val aigcParams = request.aigcParams!!
            // Compares the incoming string with each TaskTypeEnum2 typeName. An unmatched name
            // falls back by source: a TEMPLATE source whose typeName equals IMAGE_2_IMAGE.value
            // gives TEMPLATE_I2I, any other TEMPLATE name gives TEMPLATE_FL2V, and every
            // non-template source gives I2V.
            val taskType = when (aigcParams.typeName) {
                TaskTypeEnum2.EDITOR_PRO_AIGC_T2I.typeName -> TaskType6.EDITOR_PRO_AIGC_T2I
                TaskTypeEnum2.EDITOR_PRO_AIGC_T2V.typeName -> TaskType6.EDITOR_PRO_AIGC_T2V
                TaskTypeEnum2.EDITOR_PRO_AIGC_V2V.typeName -> TaskType6.EDITOR_PRO_AIGC_V2V
                TaskTypeEnum2.TEMPLATE_FL2V.typeName -> TaskType6.TEMPLATE_FL2V
                TaskTypeEnum2.TEMPLATE_I2I.typeName -> TaskType6.TEMPLATE_I2I
                TaskTypeEnum2.I2V.typeName -> TaskType6.I2V
                TaskTypeEnum2.TRANSITION_FRAME.typeName -> TaskType6.TRANSITION_FRAME
                else -> {
                    if (aigcParams.sourceType == AigcSourceType.TEMPLATE) {
                        if (aigcParams.typeName == ImageTemplateType.IMAGE_2_IMAGE.value) {
                            TaskType6.TEMPLATE_I2I
                        } else {
                            TaskType6.TEMPLATE_FL2V
                        }
                    } else {
                        TaskType6.I2V
                    }
                }
            }
            // A null identity for the chosen type stops submission before the callback runs, so
            // the caller never sees a task id.
            val taskIdentity = asyncTaskManager.getTaskStatusFlow(taskType) ?: return null
            // The node is read up front so the extra can be attached to it once the callback
            // confirms creation.
            val nodeCapture = aigcParams.node

            // For a brand-new identity there may be no stored state yet, in which case the
            // callback receives null.
            val initialState =
                asyncTaskManager.getTaskState(taskIdentity.taskId)?.let(AigcTaskMapper::toTask)
            val created = onTaskCreated(taskIdentity.taskId, initialState)
            if (!created) {
                // 提交被阻止，不创建任务，不设置 extra
                return null
            }

            // 只有在确认创建任务后才设置 extra
            nodeCapture?.setExtra("creation_async_task_id", taskIdentity.taskId)

            // Arguments are positional, so their order must match the I2VTaskInput constructor
            // exactly; swapping two values of the same type would still compile.
            val taskInput = I2VTaskInput(
                aigcParams.creativeInfo,
                aigcParams.mediaSession,
                aigcParams.editor,
                aigcParams.name,
                aigcParams.iconUrl,
                aigcParams.effectId,
                aigcParams.effectResourceId,
                aigcParams.templateId,
                aigcParams.sourceId,
                aigcParams.seekCount,
                mapToSource(aigcParams.sourceType),
                aigcParams.freezeSlot,
                aigcParams.businessScene,
                aigcParams.taskType,
                aigcParams.tag,
                aigcParams.tagType,
                aigcParams.productId,
                aigcParams.duration,
                aigcParams.templateName,
                aigcParams.imageUrls,
                aigcParams.trackSlot,
                aigcParams.modelName,
                aigcParams.typeName
            )
            asyncTaskManager.enqueueTask(taskIdentity, taskInput)
            // This path always reports a null state in the result, even when the callback was
            // given one.
            return TaskResult3(taskIdentity.taskId, null)
        }
        // A hinted task is reused only if the manager still has its state and taskIdFilter accepts
        // it; otherwise foundTask stays null.
        val hintTaskId = request.taskIdHint
        var foundTask: AigcTask? = null
        if (!hintTaskId.isNullOrBlank()) {
            val hintTaskState = asyncTaskManager.getTaskState(hintTaskId)
            val hintTask = hintTaskState?.let(AigcTaskMapper::toTask)
            if (hintTask != null && taskIdFilter(hintTask)) {
                foundTask = hintTask
            }
        }
        // A null here, whether there was no usable hint or loadTaskInput found no input for it,
        // leads to creating a new identity below.
        var taskIdentity = foundTask?.let { asyncTaskManager.loadTaskInput(it.id) }
        if (taskIdentity == null) {
            // Unlike the string mapping above, this when has no else branch, so a new
            // TaskTypeEnum2 constant fails compilation until it is mapped here.
            val taskType = when(request.taskType) {
                TaskTypeEnum2.EDITOR_PRO_AIGC_T2I -> TaskType6.EDITOR_PRO_AIGC_T2I
                TaskTypeEnum2.EDITOR_PRO_AIGC_T2V -> TaskType6.EDITOR_PRO_AIGC_T2V
                TaskTypeEnum2.EDITOR_PRO_AIGC_V2V -> TaskType6.EDITOR_PRO_AIGC_V2V
                TaskTypeEnum2.TEMPLATE_FL2V -> TaskType6.TEMPLATE_FL2V
                TaskTypeEnum2.TEMPLATE_I2I -> TaskType6.TEMPLATE_I2I
                TaskTypeEnum2.I2V -> TaskType6.I2V
                TaskTypeEnum2.TRANSITION_FRAME -> TaskType6.TRANSITION_FRAME
            }
            taskIdentity = asyncTaskManager.getTaskStatusFlow(taskType) ?: return null
        }
        val taskId = taskIdentity.taskId
        // State is read for whichever identity was chosen, so a reused task reports its current
        // status to the callback and in the result.
        val taskState = asyncTaskManager.getTaskState(taskId)
        val task = taskState?.let(AigcTaskMapper::toTask)
        val created = onTaskCreated(taskId, task)
        if (!created) {
            return null
        }
        // Only a task whose status is exactly "FINISHED" skips resubmission. A task with no stored
        // state (task == null) is enqueued.
        if (task?.status != "FINISHED") {
            // Without editorProParams nothing is enqueued and the caller gets null, even though
            // the callback has already returned true.
            val params = request.editorProParams ?: return null
            val creativeInfo = params.creativeInfo
            // inputItems keeps its null when absent (?.map), while stages is always mapped, so an
            // empty stage list yields an empty stageInputs.
            val parentInput = CommonParentTaskInput(
                taskName = params.taskName,
                inputItems = params.inputItems?.map { inputItem ->
                    val inputType = when (inputItem.type) {
                        // Each InputItemType gets a fixed integer code from 0 to 5. Because the
                        // when has no else branch, a new constant must be given a code here.
                        InputItemType.UNKNOWN -> 0
                        InputItemType.TEXT -> 1
                        InputItemType.IMAGE -> 2
                        InputItemType.VIDEO -> 3
                        InputItemType.AUDIO -> 4
                        InputItemType.FILE -> 5
                    }
                    AIGCInputItem(
                        id = inputItem.id,
                        type = inputType,
                        content = inputItem.content
                    )
                },
                prompt = params.prompt,
                negativePrompt = params.negativePrompt,
                width = params.width,
                height = params.height,
                model = params.model,
                modelVersion = params.modelVersion,
                ratio = params.ratio.value,
                resolution = params.resolution.value,
                sourceImage = params.sourceImage,
                sourceVideo = params.sourceVideo,
                styleName = params.styleName,
                styleId = params.styleId,
                seedText = params.seedText,
                seedLong = params.seed,
                productId = params.productId,
                durationText = params.durationText,
                templateName = params.templateName,
                extraParams = params.extraParams,
                enableFlag = params.enableFlag,
                quality = params.quality,
                headers = params.headers,
                tag = params.tag,
                isPublic = params.isPublic,
                isDraft = params.isDraft,
                callbackUrl = params.callbackUrl,
                stageCount = params.stageCount,
                stageInputs = params.stages.map { stage ->
                    EditorProAIGCStylizedAiStage(
                        index = stage.index,
                        name = stage.name,
                        title = stage.title,
                        iconUrl = stage.iconUrl,
                        desc = stage.desc,
                        order = stage.order
                    )
                }
            )
            val inputWrapper = ParentTaskInput(creativeInfo, parentInput)
            // The output starts as a ChildTaskOutput whose 21 positional arguments are all null,
            // and the extra starts as a fresh TaskExtra2.
            val creativeTaskInput = PublicTaskInput(
                extra = TaskExtra2(),
                source = mapToSource(request.sourceType),
                creationId = request.creationId,
                taskName = request.creationName,
                inputType = PublicInputType.NORMAL,
                output = ChildTaskOutput(
                    null, null, null, null, null, null, null, null, null, null, null,
                    null, null, null, null, null, null, null, null, null, null
                ),
                inputWrapper = inputWrapper
            )
            asyncTaskManager.enqueueTask(taskIdentity, creativeTaskInput)
        }
        // For a freshly enqueued task, task is the snapshot taken before enqueueing, or null, not
        // the state after the enqueue.
        return TaskResult3(taskIdentity.taskId, task)
    }

    /**
     * Checks source, params and batch in that order, and the first non-null one alone decides the
     * response; if all three are null the result is null.
     */
    override suspend fun getQuota(query: QuotaQuery): QuotaResponse? {
        query.source?.let { source ->
            val asyncTaskManager = AsyncTaskManagerProvider.get()
            // In this branch a missing manager or range still produces a response. For example, a
            // null progress gives one item with startProgress 0 and endProgress 0.
            val progress = asyncTaskManager?.getProgressRange(source.sourceType, source.sourceId, source.sourceName)
            return QuotaResponse(
                items = listOf(
                    MaterialItem2(
                        startProgress = progress?.first ?: 0,
                        endProgress = progress?.second ?: 0,
                    )
                ),
            )
        }
        query.params?.let { params ->
            val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return null
            val quotaResult = asyncTaskManager.checkQuota(
                params.ids,
                params.startDate.value,
                params.endDate.value
            ) ?: return null
            // The single quota item also supplies the response-level fields: total is its
            // errorCode (0 when null) and message is its errorMsg.
            val quotaItem = quotaResult.let(AigcTaskMapper::toQuotaItem)
            return QuotaResponse(
                items = listOf(quotaItem),
                total = quotaItem.errorCode ?: 0,
                message = quotaItem.errorMsg,
            )
        }
        query.batch?.let { batch ->
            val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return null
            // QuotaMediaType is mapped one-to-one onto MediaType. A null result from submitTasks
            // ends with null instead of an empty response.
            val batchTask = asyncTaskManager.submitTasks(
                when (batch.type) {
                    QuotaMediaType.IMAGE -> MediaType.IMAGE
                    QuotaMediaType.VIDEO -> MediaType.VIDEO
                },
                batch.urls
            ) ?: return null
            // Each model result becomes one item, with quotaRemain as startProgress and quota as
            // endProgress. For example, remain 3 of quota 10 gives 3 and 10, and a missing
            // quotaResult gives 0, 0, 0 and "".
            return QuotaResponse(
                items = batchTask.results.map { modelResult ->
                    MaterialItem2(
                        key = modelResult.reqKey ?: "",
                        startProgress = modelResult.quotaResult?.quotaRemain ?: 0,
                        endProgress = modelResult.quotaResult?.quota ?: 0,
                        errorCode = modelResult.quotaResult?.errorCode ?: 0,
                        errorMsg = modelResult.quotaResult?.errorMsg ?: "",
                        extra = modelResult.extra ?: ""
                    )
                },
                total = batchTask.total,
                message = batchTask.message,
            )
        }
        return null
    }

    /**
     * Forwards the generation fields to createTask in order and returns only its error_code; any
     * other data in the result is dropped.
     */
    override suspend fun submitAIGCReport(request: GenerationRequest2): SubmitResult? {
        val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return null
        val result = asyncTaskManager.createTask(
            request.count,
            request.prompt,
            request.negativePrompt,
            request.modelName,
            request.ratio,
            request.resolution,
            request.imageUrls,
        ) ?: return null
        return SubmitResult(result.error_code)
    }

    /**
     * Copies each prompt into a TaskOutput. coverItem stays null when the manager returns none;
     * the progress and status fields pass through unchanged.
     */
    override suspend fun getSuggestPromptsWithImage(
        sceneType: Int,
        videoUrls: List<String>
    ): TaskOutputResult? {
        val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return null
        val result = asyncTaskManager.submitBatchTasks(sceneType, videoUrls) ?: return null
        return TaskOutputResult(
            prompts = result.prompts.map {
                TaskOutput(
                    key = it.key,
                    value = it.value,
                    type = it.type
                )
            },
            coverItem = result.coverItem?.let {
                TaskOutput(
                    key = it.key,
                    value = it.value,
                    type = it.type
                )
            },
            finished = result.finished,
            progress = result.progress,
            statusMsg = result.statusMsg,
            uploadDuration = result.uploadDuration,
        )
    }

    /**
     * Blank ids return an empty list without contacting the manager; a missing manager or a null
     * query result is also reported as an empty list.
     */
    override suspend fun fetchTasksByCreationAndName(
        creationId: String,
        sceneName: String
    ): List<AigcTask> {
        if (creationId.isNullOrBlank() || sceneName.isNullOrBlank()) {
            return emptyList()
        }
        val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return emptyList()
        val taskList = asyncTaskManager.queryTasksByScene(creationId, sceneName) ?: return emptyList()
        return taskList.map { AigcTaskMapper.toTask(it) }
    }

    /**
     * Suspending lookup through getTaskState, whereas getTaskById below uses the non-suspending
     * findTask.
     */
    override suspend fun fetchTaskById(taskId: String): AigcTask? {
        if (taskId.isNullOrBlank()) {
            return null
        }
        val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return null
        val taskState = asyncTaskManager.getTaskState(taskId) ?: return null
        return AigcTaskMapper.toTask(taskState)
    }

    /**
     * The returned handle receives this service along with the request.
     */
    override fun wrapRequest(request: TaskRequest3): TaskHandle2 {
        return TaskHandleImpl(request, this)
    }

    /**
     * Non-suspending counterpart of fetchTaskById; blank ids and a missing manager both give null.
     */
    override fun getTaskById(taskId: String): AigcTask? {
        if (taskId.isNullOrBlank()) {
            return null
        }
        val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return null
        val taskState = asyncTaskManager.findTask(taskId)
        return taskState?.let(AigcTaskMapper::toTask)
    }

    /**
     * Each task state emitted by the manager is mapped to an AigcTask. A blank id or missing
     * manager gives a flow that completes without emitting.
     */
    override fun observeTask(taskId: String): Flow<AigcTask> {
        if (taskId.isNullOrBlank()) {
            return emptyFlow()
        }
        val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return emptyFlow()
        return asyncTaskManager.observeTask(taskId).map { AigcTaskMapper.toTask(it) }
    }

    /**
     * Starts the draft sync only when the manager exposes a task flow, and passes false as
     * DraftTaskSyncer's second argument.
     */
    override fun syncDraft(draftId: String) {
        if (draftId.isNullOrBlank()) {
            return
        }
        val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return
        if (asyncTaskManager.getTaskFlow() != null) {
            DraftTaskSyncer.syncDraft(draftId, false)
        }
    }

    /**
     * Maps every emitted list element by element, so each emission stays a whole list snapshot.
     */
    override fun observeTasks(draftId: String): Flow<List<AigcTask>> {
        if (draftId.isNullOrBlank()) {
            return emptyFlow()
        }
        val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return emptyFlow()
        return asyncTaskManager.observeTaskHistory(draftId).map { taskStates ->
            taskStates.map { AigcTaskMapper.toTask(it) }
        }
    }

    /**
     * Any status other than NONE cancels the stored task once through notifyTaskEvent. Two
     * non-NONE updates in a row cancel only once, because the id is cleared after the first.
     */
    override fun updateStatus(status: LifecycleState3) {
        if (status == LifecycleState3.NONE) {
            return
        }
        val taskId = currentTaskId ?: return
        notifyTaskEvent(
            value = RestoreFailedState.CANCEL,
            key = TaskIdKey.TASK_ID,
            taskId = taskId,
            source = "GenAITaskService"
        )
        currentTaskId = null
    }

    /**
     * value picks the action, and key says whether taskId holds a single task id or a creation id.
     * CANCEL, STOP and RETRY run synchronously with the manager fetched here. The other actions
     * launch in a new CoroutineScope on Dispatchers.IO, so this method returns before they finish
     * and callers cannot await or cancel them.
     */
    override fun notifyTaskEvent(
        value: RestoreFailedState,
        key: TaskIdKey,
        taskId: String,
        source: String,
    ) {
        if (taskId.isNullOrBlank()) {
            return
        }
        val asyncTaskManager = AsyncTaskManagerProvider.get() ?: return
        when (value) {
            RestoreFailedState.CANCEL -> when (key) {
                TaskIdKey.TASK_ID -> asyncTaskManager.cancelTask(taskId)
                TaskIdKey.CREATION_ID -> asyncTaskManager.cancelTasksByCreationId(taskId)
            }
            // The manager is fetched again inside the coroutine; if it is absent at that point the
            // action is skipped without any signal to the caller.
            RestoreFailedState.CANCEL_AND_DELETE -> CoroutineScope(Dispatchers.IO).launch {
                val manager = AsyncTaskManagerProvider.get() ?: return@launch
                when (key) {
                    TaskIdKey.TASK_ID -> manager.cancelAndDeleteTask(taskId)
                    TaskIdKey.CREATION_ID -> manager.cancelAndDeleteTasksByCreationId(taskId)
                }
            }
            RestoreFailedState.STOP -> when (key) {
                TaskIdKey.TASK_ID -> asyncTaskManager.stopTask(taskId)
                TaskIdKey.CREATION_ID -> asyncTaskManager.stopTasksByCreationId(taskId)
            }
            RestoreFailedState.STOP_FAILED -> CoroutineScope(Dispatchers.IO).launch {
                val manager = AsyncTaskManagerProvider.get() ?: return@launch
                when (key) {
                    TaskIdKey.TASK_ID -> manager.markTaskFailed(taskId)
                    TaskIdKey.CREATION_ID -> manager.markTasksFailedByCreationId(taskId)
                }
            }
            RestoreFailedState.RETRY -> when (key) {
                TaskIdKey.TASK_ID -> asyncTaskManager.retryTask(taskId)
                TaskIdKey.CREATION_ID -> asyncTaskManager.retryTasksByCreationId(taskId)
            }
            RestoreFailedState.RESTORE -> CoroutineScope(Dispatchers.IO).launch {
                val manager = AsyncTaskManagerProvider.get() ?: return@launch
                when (key) {
                    TaskIdKey.TASK_ID -> manager.restoreTask(taskId, source)
                    TaskIdKey.CREATION_ID -> manager.restoreTasksByCreationId(taskId, source)
                }
            }
            // Failed state can only be restored for a single task id
            RestoreFailedState.RESTORE_FAILED_STATE -> if (key == TaskIdKey.TASK_ID) {
                CoroutineScope(Dispatchers.IO).launch {
                    val manager = AsyncTaskManagerProvider.get() ?: return@launch
                    manager.restoreFailedState(taskId, source)
                }
            }
            // Launched the same way as the other background actions; executeTaskIfNeeded and its
            // by-creation variant decide inside the manager whether any work runs.
            RestoreFailedState.EXECUTE_IF_NEEDED -> CoroutineScope(Dispatchers.IO).launch {
                val manager = AsyncTaskManagerProvider.get() ?: return@launch
                when (key) {
                    TaskIdKey.TASK_ID -> manager.executeTaskIfNeeded(taskId)
                    TaskIdKey.CREATION_ID -> manager.executeTasksIfNeededByCreationId(taskId)
                }
            }
        }
    }

    /**
     * Exhaustive mapping with no else branch, so adding an AigcSourceType constant requires a
     * matching Source here. Both submission paths rely on it.
     */
    private fun mapToSource(sourceType: AigcSourceType): Source {
        return when (sourceType) {
            AigcSourceType.EDITOR_PRO -> Source.EDITOR_PRO
            AigcSourceType.EDITOR_PRO_AIGC_T2V -> Source.EDITOR_PRO_AIGC_T2V
            AigcSourceType.EDITOR_PRO_AIGC_T2I -> Source.EDITOR_PRO_AIGC_T2I
            AigcSourceType.EDIT_AI_PLAYGROUND -> Source.EDIT_AI_PLAYGROUND
            AigcSourceType.TEMPLATE -> Source.TEMPLATE
        }
    }
}
