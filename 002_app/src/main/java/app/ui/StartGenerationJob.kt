/*
 * Starts an AIGC offline processing workflow from the view model and, when the workflow returns a
 * task id, launches a poller for its result. The caller's optional arguments are turned into
 * defaults across three inputs. A legacy model pairs a workflow descriptor with a parent task
 * input, a legacy basic input carries the flat values, and a public task input wraps a second
 * parent task input. All three go to workflowAdapter.runWorkflow together with the script as
 * workflow id. The launched job is stored in generationJob, and the call is bracketed by
 * TraceLogger begin and end with the same tag.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.ChildTaskOutput
import com.ss.android.ugc.aweme.aigc.asynctask.models.CommonParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.ParentTaskInput
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicInputType
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.aigc.migration.model.GenTaskForWorkflowModel
import com.ss.android.ugc.aweme.aigc.migration.model.OldFrameworkInputModel
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCInputItem
import com.ss.android.ugc.gamora.recorder.sticker.aigc.AIGCOfflineProcessingViewModel

suspend fun AIGCOfflineProcessingViewModel.startGenerationJob(
    taskType: String,
    prompt: String?,
    negativePrompt: String?,
    requestId: String?,
    videoType: String?,
    inputImages: List<AIGCInputItem>,
    creativeInfo: CreativeInfo,
    sampleCount: Int?,
    modelName: String?,
    effectId: String?,
    styleId: String?,
    script: String,
    checkFlip: Boolean,
    lifecycleOwner: LifecycleOwner,
    title: String?,
    parentFlowContext: Map<String, String>?,
    needCacheTaskResult: Boolean,
    inspirationId: String?
) {
    TraceLogger.begin("AIGCOfflineProcessingViewModel@fe8e.startGenerationJob$2")
    
    // Only the exact string "v2v" picks the video-to-video workflow; any other taskType falls back
    // to image-to-video.
    val workflowType = if (taskType == "v2v") TaskType.AIGC_WORKFLOW_V2V else TaskType.AIGC_WORKFLOW_I2V
    val generateTaskModel = GenTaskForWorkflowModel(
        workflowType = workflowType.typeName,
        workflowId = script,
        modelName = modelName,
        fromEntrance = checkFlip
    )
    
    // Built from the same arguments as taskInput below, giving two separate ParentTaskInput
    // objects with equal contents: this one goes to the legacy model, the other into
    // PublicTaskInput.
    val parentTaskInput = buildParentTaskInput(
        creativeInfo, sampleCount, effectId, requestId, prompt, negativePrompt,
        videoType, styleId, modelName, title, inspirationId, inputImages,
        parentFlowContext, needCacheTaskResult
    )
    
    val oldFrameworkInputModel = OldFrameworkInputModel(
        generateTaskModel = generateTaskModel,
        parentTaskInput = parentTaskInput
    )
    
    // Nulls become defaults here: no videoType gives inputType "image2video" and a null prompt
    // gives "". negativePrompt fills posStyle and also feeds the resource list. sampleCount is
    // sent as a string, so 4 becomes "4" and null becomes "0".
    val basicInput = LegacyBasicInput(
        taskSource = Source.EFFECT_AIGC,
        resources = ResourceListBuilder.build(negativePrompt, inputImages),
        resourceModuleType = "effect_aigc",
        inputType = videoType ?: "image2video",
        prompt = prompt ?: "",
        posStyle = negativePrompt ?: "",
        threadType = null,
        taskGroupId = requestId ?: "",
        taskScene = null,
        creativeInfo = AigcCreationContext(
            creativeInfo,
            null,
            CreationPayload(
                (sampleCount ?: 0).toString(),
                modelName ?: "",
                AigcInputHelper.joinIds(inputImages).orEmpty(),
                effectId ?: "",
                styleId ?: ""
            )
        ),
        enterFrom = null
    )
    
    val taskInput = buildParentTaskInput(
        creativeInfo, sampleCount, effectId, requestId, prompt, negativePrompt,
        videoType, styleId, modelName, title, inspirationId, inputImages,
        parentFlowContext, needCacheTaskResult
    )
    
    // outerTaskId uses the same joined image ids as the creation payload, or an empty string when
    // joinIds gives null; outputConfig passes null for all 21 ChildTaskOutput arguments.
    val publicTaskInput = PublicTaskInput(
        publicInputExtra = TaskExtra2(),
        inputType = Source.EFFECT_AIGC,
        taskType = OfflineTaskType.OFFLINE_PROCESSING.taskName,
        outerTaskId = AigcInputHelper.joinIds(inputImages).orEmpty(),
        publicInputType = PublicInputType.NORMAL,
        outputConfig = ChildTaskOutput(
            null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, null, null, null, null
        ),
        parentInput = taskInput
    )
    
    // A null or blank id from runWorkflow skips the launch, so generationJob keeps its earlier
    // value; otherwise ResultPoller runs in viewModelScope with the id and lifecycleOwner.
    workflowAdapter.runWorkflow(
        oldFrameworkInputModel = oldFrameworkInputModel,
        basicInput = basicInput,
        workflowId = script,
        modelName = modelName,
        fromEntrance = checkFlip,
        taskInput = publicTaskInput
    )?.takeIf { it.isNotBlank() }?.let { taskId ->
        generationJob = CoroutineLauncher.launch(
            scope = viewModelScope,
            block = ResultPoller(this, taskId, lifecycleOwner)
        )
    }
    
    TraceLogger.end("AIGCOfflineProcessingViewModel@fe8e.startGenerationJob$2")
}

/**
 * Maps nullable caller values to the defaults the parent input needs: empty strings for text
 * fields, 0 for sampleCount, and "image2video" for creationMethod or title when videoType or title
 * is missing. The creative source is fixed to "effect_aigc", matching resourceModuleType in the
 * basic input. extra and inspirationId pass through as given, possibly null.
 */
private fun buildParentTaskInput(
    creativeInfo: CreativeInfo,
    sampleCount: Int?,
    effectId: String?,
    requestId: String?,
    prompt: String?,
    negativePrompt: String?,
    videoType: String?,
    styleId: String?,
    modelName: String?,
    title: String?,
    inspirationId: String?,
    inputImages: List<AIGCInputItem>,
    parentFlowContext: Map<String, String>?,
    needCacheTaskResult: Boolean
): ParentTaskInput {
    return ParentTaskInput(
        creativeInfo = creativeInfo,
        parentInput = CommonParentTaskInput(
            prompt = prompt ?: "",
            inputImages = inputImages,
            requestId = requestId ?: "",
            creativeSource = "effect_aigc",
            creationMethod = videoType ?: "image2video",
            effectId = effectId ?: "",
            negativePrompt = negativePrompt ?: "",
            sampleCount = sampleCount ?: 0,
            modelName = modelName ?: "",
            styleId = styleId ?: "",
            title = title ?: "image2video",
            extra = parentFlowContext,
            needCacheTaskResult = needCacheTaskResult,
            inspirationId = inspirationId
        )
    )
}
