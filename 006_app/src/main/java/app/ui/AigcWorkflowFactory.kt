/*
 * Builds the pieces of an AI theater workflow: the download and image-preprocess configs, and the
 * task graph itself. createTask folds an AigcRequest and an AICreateBusinessExtra into a
 * LegacyBasicInput and picks a TaskMode. buildTaskGraph then wraps that input in the matching task
 * node and passes it to WorkflowGraphBuilder.build. addPrecheckTasks wires check nodes inside a
 * GraphScope, either side by side toward one next node or as a plain sequence.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowDownloadConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowImagePreprocessConfig
import com.ss.android.ugc.aweme.aikit.api.create.generation.AICreateBusinessExtra
import com.ss.android.ugc.aweme.aikit.experiments.AIGCImagePreprocessConfigExp
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import org.json.JSONObject

/**
 * The download root comes from the path service under AiChatEditorDir.AI_THEATER for the given
 * creativeInfo, and the remaining arguments are fixed constants.
 */
internal fun createDownloadConfig(creativeInfo: CreativeInfo?): AIGCWorkflowDownloadConfig = AIGCWorkflowDownloadConfig(
    PathBuilder2.buildPath(ServiceLocator5.get().resourceService().pathService, creativeInfo, AiChatEditorDir.AI_THEATER, null),
    3,
    3,
    true,
)

/**
 * 按 source 与 creativeInfo 动态解析预处理输出目录。
 */
internal fun createImagePreprocessConfig(source: Source, creativeInfo: CreativeInfo?): AIGCWorkflowImagePreprocessConfig {
    // Every limit is read from the experiment config on each call. Only outputRootPath and the
    // fixed 5000 ms timeout come from elsewhere.
    val exp = AIGCImagePreprocessConfigExp.getConfig()
    return AIGCWorkflowImagePreprocessConfig(
        outputRootPath = AIResourceHolder.provider.resolvePath(source, creativeInfo),
        formatWhitelist = exp.formatWhitelist,
        aspectRatioMin = exp.aspectRatioMin,
        aspectRatioMax = exp.aspectRatioMax,
        minEdgePx = exp.minEdgePx,
        maxEdgePx = exp.maxEdgePx,
        maxFileSizeBytes = exp.maxFileSizeBytes,
        imageQuality = exp.imageQuality,
        imageQualityFallbackSteps = exp.imageQualityFallbackSteps,
        downsampleRatioOnOverflow = exp.downsampleRatioOnOverflow,
        maxIterations = exp.maxIterations,
        timeoutMs = 5_000L,
    )
}

internal fun createTask(
    request: AigcRequest,
    extra: AICreateBusinessExtra,
): WorkflowGraph {
    val callbackFactory = CallbackFactory2(0)
    // The checks run in order, so autoTask wins. autoTask true with dmMessageParams set still
    // yields AUTO. autoTask null or false with dmMessageParams present yields DM, and anything
    // else yields MAIN.
    val mode = when {
        extra.autoTask == true -> TaskMode.AUTO
        extra.dmMessageParams != null -> TaskMode.DM
        else -> TaskMode.MAIN
    }
    // Items with a null type are sent as type 0, and jsonData is always an empty JSON object.
    val basicInput = LegacyBasicInput(
        originSource = request.source,
        inputItems = request.inputItems.map { item ->
            LegacyInputItem(
                value = item.value,
                type = item.type ?: 0,
            )
        },
        reqKey = request.reqKey,
        prompt = request.prompt,
        effectId = request.effectId,
        jsonData = "{}",
        extraJson = request.extraJson,
        workflowTemplateServerName = null,
        algoParamJson = request.algoParam?.toJsonObject()?.let(JSONObject::toJsonString),
        sessionContext = AigcCreationContext(request.creativeInfo, null, extraMap = extra),
    )
    // A request without a sessionId gets a freshly generated one.
    val sessionId = request.sessionId ?: SessionIdGenerator.generate()
    return buildTaskGraph(sessionId, basicInput, mode, callbackFactory)
}

internal fun buildTaskGraph(
    sessionId: String,
    basicInput: LegacyBasicInput<AigcCreationContext<AICreateBusinessExtra>>,
    mode: TaskMode,
    callbackFactory: CallbackFactory2,
): WorkflowGraph = when (mode) {
    TaskMode.MAIN -> WorkflowGraphBuilder.build(MainTaskNode(basicInput, callbackFactory, sessionId))
    TaskMode.DM -> WorkflowGraphBuilder.build(DmTaskNode(basicInput, callbackFactory, sessionId))
    TaskMode.AUTO -> WorkflowGraphBuilder.build(AutoTaskNode(basicInput, callbackFactory, sessionId))
}

/** 异步预检开启时两个检查节点都直接连到 next，否则按顺序加入节点。 */
internal fun GraphScope.addPrecheckTasks(
    firstCheck: WorkflowNode?,
    secondCheck: WorkflowNode,
    next: WorkflowNode,
) {
    fun link(from: WorkflowNode, to: WorkflowNode) {
        addLink(WorkflowGraphBuilder.createLink(from, to))
    }

    // Parallel wiring needs both a non-null firstCheck and the setting switched on. A null
    // firstCheck always falls to the sequential branch, which passes that null into addNodes.
    if (firstCheck != null && SettingsManager2.instance.getBoolean(
            31744,
            "ai_theater_precheck_async",
            true,
            false,
        )
    ) {
        link(firstCheck, next)
        link(secondCheck, next)
    } else {
        addNodes(firstCheck, secondCheck, next)
    }
}
