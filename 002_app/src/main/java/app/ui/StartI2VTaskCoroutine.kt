/*
 * Starts or resumes the image-to-video step of an AI live photo task, choosing between
 * startI2VTaskV1 and an inline V0 path. The V0 path reuses an async task that still matches the
 * prompt or requests a new one. It then reads that task's create state through the workflow API
 * and tags the slot with the task id. A finished state is processed, a failed one has its prompt
 * reapplied, and any other state gets a fresh I2VTaskInput enqueued. Each return closes the trace
 * section opened at the start.
 */
package app.ui

import com.bytedance.als.extensions.postDelayed
import com.ss.android.ugc.aweme.aigc.asynctask.I2VTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aikit.api.create.model.CreateState
import java.util.Collections
import java.util.Date
import kotlinx.coroutines.CoroutineScope

class StartI2VTaskCoroutine(
    private val taskInfo: TrackSlotInfo,
    private val taskHandler: AILiveTaskHandler
) {
    suspend fun run(scope: CoroutineScope) {
        TraceLogger.beginSection("AILiveTaskHandler@e060.startI2VTask$1")

        // With no existing id, the setting alone decides, and when it is off control falls through
        // to V0. With an existing id, V1 runs only if a workflow API exists and recognises the id
        // as a workflow task.
        if (taskInfo.existingTaskId == null) {
            val featureConfig = SettingsManager2.getInstance()
            if (featureConfig.getBooleanValue(31744, "ai_live_use_new_aigc_arch_framework", true, false)) {
                taskHandler.startI2VTaskV1(taskInfo)
                TraceLogger.endSection("AILiveTaskHandler@e060.startI2VTask$1")
                return
            }
        } else {
            val workflowAdapter = taskHandler.getWorkflowApi()
            if (workflowAdapter != null && workflowAdapter.isWorkflowTask(taskInfo.existingTaskId)) {
                taskHandler.startI2VTaskV1(taskInfo)
                TraceLogger.endSection("AILiveTaskHandler@e060.startI2VTask$1")
                return
            }
        }

        LogHelperStub.logDebug("AILiveTaskHandler", "startI2VTaskV0")
        val slot = taskInfo.slot
        // No task can be built without a media session, so the method stops here.
        val MSession = taskHandler.getMediaSession() ?: run {
            TraceLogger.endSection("AILiveTaskHandler@e060.startI2VTask$1")
            return
        }
        val promptForAlgorithm = taskInfo.promptModel.promptForAlgorithm
        val picPath = taskInfo.hint
        // A non-null hint becomes the single picture path sent with the task; a null hint yields
        // an empty list.
        val picPaths = if (picPath == null) emptyList() else Collections.singletonList(picPath)
        val startTime = Date().time
        var taskInfoForShow: TaskCallbackInfo? = null

        var createState: CreateState? = null

        // Reuse the existing async task while it still matches the current prompt
        if (taskInfo.existingTaskId != null) {
            val tasks = taskHandler.getAsyncTaskManager()
            if (tasks != null) {
                val queryTask = tasks.queryTask(taskInfo.existingTaskId)
                // A task is reusable only if its prompt equals the current algorithm prompt, its
                // status is not CANCELED and its stage is not IMAGE_UPLOAD. Otherwise
                // taskInfoForShow stays null and a new entry is requested below.
                if (queryTask != null && queryTask.prompt == promptForAlgorithm && queryTask.status != "CANCELED" && queryTask.stage != "IMAGE_UPLOAD") {
                    val taskInfoManager = taskHandler.getAsyncTaskManager()
                    if (taskInfoManager != null) {
                        taskInfoForShow = taskInfoManager.loadTaskInput(queryTask.id)
                    }
                }
            }
        }
        // No reusable task was found, so a status entry for the AI_LIVE_I2V type is requested, and
        // the method gives up if the manager or that entry is missing.
        if (taskInfoForShow == null) {
            val asyncAigcSdk = taskHandler.getAsyncTaskManager()
            if (asyncAigcSdk == null) {
                TraceLogger.endSection("AILiveTaskHandler@e060.startI2VTask$1")
                return
            }
            taskInfoForShow = asyncAigcSdk.getTaskStatusFlow(TaskType6.AI_LIVE_I2V)
            if (taskInfoForShow == null) {
                TraceLogger.endSection("AILiveTaskHandler@e060.startI2VTask$1")
                return
            }
        }
        val mgr = taskHandler.getWorkflowApi()
        if (mgr != null) {
            createState = mgr.queryCreateState(taskInfoForShow.getTaskId())
        }
        // A null create state, which also results when there is no workflow API, is accepted only
        // if initTaskStatus returns true.
        if (createState == null && !taskHandler.initTaskStatus()) {
            TraceLogger.endSection("AILiveTaskHandler@e060.startI2VTask$1")
            return
        }

        // The slot is tagged and the editor refreshed before branching, so even a finished task
        // leaves its id on the slot.
        SlotExtrasHelper.prepare(slot)
        slot.setExtra("creation_async_task_id", taskInfoForShow.getTaskId())
        RichTextUtils.refresh(taskHandler.getNleEditor())

        // A finished task needs no new request; its state goes straight to processTaskState.
        if (createState is CreateState.Finished) {
            taskHandler.processTaskState(createState, true)
            TraceLogger.endSection("AILiveTaskHandler@e060.startI2VTask$1")
            return
        }
        // After a failure the prompt is reapplied with the current task's creation time instead of
        // startTime, and the failed task's draft is removed; nothing is enqueued in this branch.
        if (createState is CreateState.Failed) {
            taskHandler.getAiLiveDataManager2()?.applyPromptModel(
                taskHandler.getEditModel(),
                taskInfo.promptModel,
                taskInfoForShow.getTaskId(),
                taskHandler.getEditModel().getAILivePhotoModel().getCurrentTask().createdAt
            )
            taskHandler.getWorkflowApi()?.removeDraft(createState.getTaskInfo().taskId)
        } else {
            // Any other state records the prompt with the start time taken above and deletes the
            // draft before a new task is enqueued.
            taskHandler.getAiLiveDataManager2()?.applyPromptModel(
                taskHandler.getEditModel(),
                taskInfo.promptModel,
                taskInfoForShow.getTaskId(),
                startTime
            )
            taskHandler.getWorkflowApi()?.deleteDraft(taskInfoForShow.getTaskId())

            val asyncAigcSdk2 = taskHandler.getAsyncTaskManager()

            if (asyncAigcSdk2 != null) {
                val creativeInfo = taskHandler.getEditModel().getCreativeInfo()
                val nleEditor = taskHandler.getNleEditor()
                val uuid = slot.getUUID()
                val source = Source.EDIT_AI_LIVE_PHOTO
                // A null or empty request key from the prompt model falls back to the value from
                // AiLivePhotoAlgoConfig.
                val modelReqKey = taskInfo.promptModel.modelReqKey.let { key ->
                    val isValid = StringUtils4.isNotEmpty(key)
                    if (isValid && key != null) {
                        key
                    } else {
                        AiLivePhotoAlgoConfig.getAlgoRequestValue()
                    }
                }
                val algoParam = taskInfo.promptModel.algoParam
                val taskMonitorLocalValue = taskInfo.description

                val featureConfig = SettingsManager2.getInstance()
                val aiLiveWaitTimeThreshold = featureConfig.getFloatValue(31744, "studio_story_ai_live_photo_wait_time_threshold", true, 5f)
                // The float setting is multiplied by 60 and truncated, so the default 5f gives
                // 300.
                val threshold = (aiLiveWaitTimeThreshold * 60).toLong()
                val aiCreationId = taskHandler.getEditModel().creativeModel.aigcExtraModel.aiCreationId

                val input = I2VTaskInput(
                    creativeInfo,
                    MSession,
                    nleEditor,
                    uuid,
                    null,
                    null,
                    null,
                    null,
                    null,
                    promptForAlgorithm,
                    source,
                    0,
                    modelReqKey,
                    null,
                    null,
                    algoParam,
                    taskMonitorLocalValue,
                    threshold,
                    aiCreationId,
                    picPaths,
                    null,
                    null,
                    null,
                    7367152,
                    null
                )

                // If the async task manager is null at this point, the enqueue is skipped, but the
                // start notifications below still run.
                asyncAigcSdk2.enqueueTask(taskInfoForShow, input)
            }
        }

        JobFactory.ensureActive(scope.coroutineContext)

        // onI2VTaskStarted is deferred by 300 through postDelayed, while the listener and the
        // workflow API are called directly.
        taskHandler.postDelayed(300L, Runnable {
            taskHandler.onI2VTaskStarted()
        })

        taskHandler.taskListener?.onStart()
        taskHandler.getWorkflowApi()?.notifyTaskStarted(taskHandler.getEditModel().getCreationId(), false)
        TraceLogger.endSection("AILiveTaskHandler@e060.startI2VTask$1")
    }
}
