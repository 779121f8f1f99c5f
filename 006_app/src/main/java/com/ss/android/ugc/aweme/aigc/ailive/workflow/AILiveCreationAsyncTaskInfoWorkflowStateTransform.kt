/*
 * Maps the workflow node states of an AI live photo creation task to the task's progress
 * percentage, queue time, server status, task status and payload. The base
 * CreationTaskStateTransform receives the step-to-node lookups in step order, and deriveProgress
 * uses them to read the current step's node. The other derivations read named nodes from
 * PollingContext, mainly the live polling node and its legacy server fallback node.
 * ailivePollingContextOrNull parses one running context through AIGCWorkflowArtifactFactory, and
 * both the payload and the server status are built from it. transform uses
 * SourceCreationTransform's implementation for the single source this class handles.
 */
package com.ss.android.ugc.aweme.aigc.ailive.workflow

import app.ui.AigcPayload
import app.ui.CreationTaskInfo
import app.ui.CreationTaskStateTransform
import app.ui.DownloadNodeLookup
import app.ui.ExperimentUtils
import app.ui.FailureInfo
import app.ui.GenericTypeToken
import app.ui.JsonValue
import app.ui.LegacyServerNodeLookup
import app.ui.LivePollingNodeLookup
import app.ui.LivePollingState
import app.ui.NodeSuccessOutput
import app.ui.PollingContext
import app.ui.PollingNodeState
import app.ui.SourceCreationTransform
import app.ui.TaskPayload
import app.ui.TheaterLogger
import app.ui.UploadNodeLookup
import app.ui.durationOf
import app.ui.getDefaultLoadingTime
import app.ui.progressOf

import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import java.util.Collections

/**
 * AI LIVE 合成 Workflow StateTransform。
 *
 * 由 workflow 节点状态推导任务的进度、排队时间、服务端状态与任务状态。
 */
open class AILiveCreationAsyncTaskInfoWorkflowStateTransform :
    CreationTaskStateTransform(
        stateMapperByStep = linkedMapOf(
            "IMAGE_UPLOAD" to UploadNodeLookup(),
            "SERVER" to LegacyServerNodeLookup(),
            "PROGRESS" to LivePollingNodeLookup(),
            "DOWNLOAD" to DownloadNodeLookup(),
        ),
    ),
    SourceCreationTransform {

    companion object

    /**
     * Only the AI live photo edit source is routed to this transform.
     */
    override val sources: Set<Source> = Collections.singleton(Source.EDIT_AI_LIVE_PHOTO)

    override suspend fun derivePayload(pollingContext: PollingContext): TaskPayload {
        val runningContext = ailivePollingContextOrNull(pollingContext)
        // With no running context, the payload carries stage 0.
        val remainTimeStage = runningContext?.remainTimeStage ?: 0

        return AigcPayload(
            aiCreationId = readAiCreationId(pollingContext.fields["ai_creation_id"]),
            remainTimeStage = remainTimeStage,
        )
    }

    /**
     * 阶段权重：
     * - IMAGE_UPLOAD：0-30%
     * - SERVER：      30% 或 35%
     * - PROGRESS：    35-90%
     * - DOWNLOAD：    90-99%
     * - DEFAULT：     0-30%
     * - FINISHED：    100%
     */
    override suspend fun deriveProgress(
        pollingContext: PollingContext,
        step: String,
        status: String
    ): Int {
        // 完成态统一返回 100
        if (status == "FINISHED") {
            // A finished task reports 100 whatever its step, because the step ranges below stop at
            // 99.
            return 100
        }
        // 当前 step 对应节点的实际 progress
        val nodeProgress =
            stateMapperByStep[step]?.invoke(pollingContext)?.progressOf() ?: 0

        // Example: PROGRESS with a nodeProgress of 50 gives 35 + (27.5 truncated to 27) = 62;
        // DOWNLOAD at 100 gives 90 + 9 = 99; IMAGE_UPLOAD at 100 gives 30.
        return when (step) {
            "IMAGE_UPLOAD" -> (nodeProgress * 0.30f).toInt()
            "SERVER" -> {
                // 兜底节点已有产物时为 35，否则为 30
                if (pollingContext.node("AIGCLegacyWorkflowServerNode") is NodeSuccessOutput) {
                    35
                } else {
                    30
                }
            }

            "PROGRESS" -> {
                35 + (nodeProgress * 0.55f).toInt()
            }

            "DOWNLOAD" -> 90 + (nodeProgress * 0.09f).toInt()
            "DEFAULT" -> (nodeProgress * 0.30f).toInt()
            else -> 0
        }.also {
            TheaterLogger.instance.log(
                "AILiveCreationAsyncTaskInfoWorkflowStateTransform",
                "deriveProgress, $it, nodeProgress=$nodeProgress"
            )
        }
    }

    /**
     * 从轮询运行上下文读取服务端状态，缺失时为 0。
     */
    override suspend fun deriveServerTaskStatus(pollingContext: PollingContext): Int {
        // The context is resolved the same way as in derivePayload, so a failed polling node can
        // still report the status stored in the fallback node's output.
        return ailivePollingContextOrNull(pollingContext)?.serverStatus ?: 0
    }

    /**
     * 各阶段预估排队时间（ms）。
     * SERVER / PROGRESS 优先用 Polling 节点 duration + 1s，无 duration 时兜底 121s。
     */
    override fun deriveQueueTime(pollingContext: PollingContext, step: String): Int {
        // Example: SERVER with a polling duration of 5000 ms gives 6000; a duration of 0 gives
        // 121000; IMAGE_UPLOAD with the experiment off gives 123000; an unknown step gives 120000.
        val queueTimeMillis = when (step) {
            "IMAGE_UPLOAD", "DEFAULT" -> if(ExperimentUtils.isEnabled()) getDefaultLoadingTime() else 60_000L + 60_000L + 3000L // 这里以 ms 为单位而不是 s
            "SERVER", "PROGRESS" -> {
                val pollingDurationMs = pollingContext.node("AILiveWorkflowPollingNode").durationOf()
                if (pollingDurationMs > 0) 1000L + pollingDurationMs else 60_000L + 60_000L + 1000L
            }

            "DOWNLOAD" -> 1000L
            else -> 2 * 60 * 1000L // 2 分钟
        }
        TheaterLogger.instance.log(
            "AILiveCreationAsyncTaskInfoWorkflowStateTransform",
            "deriveQueueTime, ${queueTimeMillis.toInt()}"
        )
        // The Long result is narrowed to Int for the caller, and the same narrowed value is the
        // one logged above.
        return queueTimeMillis.toInt()
    }

    override fun deriveTaskStatus(pollingContext: PollingContext): String {
        // Only a STARTED result from the base class is examined further; every other status passes
        // through unchanged.
        val taskStatus = super.deriveTaskStatus(pollingContext)
        if (taskStatus != "STARTED") {
            return taskStatus
        }
        // 任一节点处于 PollingNodeState 时返回 STOPPED 而不是 STARTED
        pollingContext.nodes.values.forEach { nodeState ->
            if (nodeState.state is PollingNodeState) {
                return "STOPPED"
            }
        }
        return taskStatus
    }

    override suspend fun transform(pollingContext: PollingContext, source: Source): CreationTaskInfo {
        // Both supertypes supply transform, so the SourceCreationTransform implementation is named
        // explicitly over the base class's one.
        return super<SourceCreationTransform>.transform(pollingContext, source)
    }

    /**
     * 从轮询节点的状态读取轮询运行上下文：
     * - LivePollingState / PollingNodeState：读取其 data
     * - FailureInfo：读取兜底节点 AIGCLegacyWorkflowServerNode 输出里的 ai_live_polling_context
     * - NodeSuccessOutput：读取自身输出里的 ai_live_polling_context
     * - 其它状态：null
     */
    suspend fun ailivePollingContextOrNull(pollingContext: PollingContext): AILivePollingRunningContext? {
        return when (val state = pollingContext.node("AILiveWorkflowPollingNode")) {
            is LivePollingState -> readAILivePollingContext(state.data)
            is PollingNodeState -> readAILivePollingContext(state.data)
            is FailureInfo -> {
                // 读取兜底节点
                val fallbackState = pollingContext.node("AIGCLegacyWorkflowServerNode") as? NodeSuccessOutput
                // If the fallback node has not succeeded, the cast yields null, null is passed on,
                // and the result is null.
                readAILivePollingContext(fallbackState?.outputs?.get("ai_live_polling_context"))
            }

            is NodeSuccessOutput -> readAILivePollingContext(state.outputs["ai_live_polling_context"])
            else -> null
        }
    }

    /**
     * 读取 aiCreationId，缺失或类型不符时返回空串。
     */
    open suspend fun readAiCreationId(value: JsonValue?): String {
        if (value == null) return ""
        // The artifact factory converts the JSON value to a String; any other result type falls
        // back to the empty string.
        return ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false).load(
            value,
            object : GenericTypeToken<String>() {}.type
        ) as? String ?: ""
    }

    /**
     * 读取轮询运行上下文，缺失或类型不符时返回 null。
     */
    open suspend fun readAILivePollingContext(value: JsonValue?): AILivePollingRunningContext? {
        if (value == null) return null
        // The same factory conversion is used here, and a result of any other type is dropped as
        // null, so callers treat it like a missing context.
        return ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false).load(
            value,
            object : GenericTypeToken<AILivePollingRunningContext>() {}.type
        ) as? AILivePollingRunningContext
    }
}
