/*
 * Rebuilds a stored legacy image-to-video effect task as a new workflow graph, with seeded node
 * outputs, so it can be reloaded. For a finished task, map builds an import graph whose download
 * node already holds the packed result. For any other task, it parses the stored request
 * parameters, rebuilds the graph and marks each known node as completed, in progress, failed or
 * pending according to the task's step. Input that cannot be mapped ends the call through skip,
 * which throws WorkflowSkipException instead of returning. buildArtifactMap and stringifyKeys
 * supply the server-task artifacts, and buildMetadataJson records which load path was taken.
 */
package com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper

import app.ui.AigcCreationContext
import app.ui.BaseState
import app.ui.CompletedState
import app.ui.CreationArchParams
import app.ui.CreationTask
import app.ui.CreationTaskResult
import app.ui.DefaultState
import app.ui.DownloadItemListKey
import app.ui.FailedResult
import app.ui.FailureInfo
import app.ui.InputItemsHelper
import app.ui.JsonValue
import app.ui.LegacyBasicInput
import app.ui.LegacyTriggerParams
import app.ui.NodeArtifact
import app.ui.NodeSuccessOutput
import app.ui.PendingState
import app.ui.ProgressNodeState
import app.ui.ProgressValue
import app.ui.RequestItemsBuilder
import app.ui.ResumePlan
import app.ui.ServerCompletedState
import app.ui.ServerTaskKeys
import app.ui.TaskType
import app.ui.TemplateWorkflowConfig
import app.ui.UpgradeRequest
import app.ui.UpgradeResult
import app.ui.WorkflowGraphBuilder
import app.ui.WorkflowSkipException
import app.ui.createBasicTask

import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.aigc.adaptation.creation.migration.AIGCLegacyWorkflowUpgradeMapper
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.asynctask.models.PublicTaskInput
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager

import java.util.Collections

class I2VLegacyWorkflowUpgradeMapper : AIGCLegacyWorkflowUpgradeMapper {
    /**
     * Returned as chainMapper on every result and written into the metadata JSON.
     */
    override val mapperName: String = "effect_aigc_i2v"

    /**
     * Both the source and the type string must match; a task matching only one of them is not
     * handled here.
     */
    override fun supports(request: UpgradeRequest): Boolean {
        return request.source == Source.EFFECT_AIGC.source &&
            request.type == TaskType.AIGC_WORKFLOW_I2V.typeName
    }

    override suspend fun map(request: UpgradeRequest): UpgradeResult {
        val task = request.task
        // Canceled tasks are never upgraded; skip throws, so nothing after this runs for them.
        if (task.status == "CANCELED") {
            skip("map_effect_aigc", "CANCELED")
        }
        // For a finished task, resultPath holds the packed result itself rather than serialized
        // parameters, so a blank path cannot be restored.
        if (task.status == "FINISHED") {
            val packedResultPath = task.resultPath.ifBlank { null }
                ?: skip("restore_effect_aigc", "NO_RESULT_PATH")
            // A single download item that carries only the result path, so the download node can
            // be pre-filled without re-downloading through the server.
            val downloadItems = Collections.singletonList(
                DownloadItemResult("", packedResultPath, "", "", 0L, -1L)
            )
            val import = createBasicTask(
                LegacyBasicInput(
                    source = Source.EFFECT_AIGC,
                    promptText = task.prompt,
                    aigcCreationContext = AigcCreationContext(
                        CreativeInfo(task.creativeId, task.creativeType),
                        null,
                        CreationArchParams(taskStrategy = task.taskStrategy),
                    )
                ),
                true,
            )
            // The import graph must contain a download node to receive the artifact; if it has
            // none, the task is skipped.
            val downloadNodeId = import.nodes.entries.firstOrNull { it.value.node.nodeName == "AIGCWorkflowDownloadNode" }?.key
                ?: skip("restore_effect_aigc", "UNMAPPABLE_STEP")
            val importArtifacts: Map<NodeArtifact, JsonValue> = mapOf(
                DownloadItemListKey to ServiceManager.get()
                    .getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                    .createDownloadArtifact(downloadItems)
            )
            // Every node first gets an empty success output, then the right-hand pair overwrites
            // the download node's entry because `+` keeps the later value for a duplicate key; the
            // server-task artifact is added only when serverTaskId is not blank.
            return UpgradeResult(
                taskEntry = import,
                initialArtifacts = importArtifacts + buildArtifactMap(task.serverTaskId),
                initialResult = CreationTaskResult(
                    import.nodes.keys.associateWith { NodeSuccessOutput(emptyMap()) } +
                        (downloadNodeId to NodeSuccessOutput(stringifyKeys(importArtifacts)))
                ),
                chainMapper = mapperName,
                sourceTaskIds = request.tasks.map { it.id },
                serverTaskKey = task.serverTaskId.ifBlank { null },
                metadataJson = buildMetadataJson("finished_import", task, request, null),
            )
        }
        // For unfinished tasks, resultPath holds a JSON PublicTaskInput; a blank path and
        // malformed JSON both skip with the same reason.
        val param = task.resultPath.takeIf { it.isNotBlank() }
            ?.let { runCatching { gson.fromJson(it, PublicTaskInput::class.java) }.getOrNull() }
            ?: skip("map_effect_aigc", "UNPARSEABLE_PARAM")
        val wrapper = param.parentTaskInput
        val creativeInfo = wrapper.creativeInfo ?: skip("map_effect_aigc", "UNPARSEABLE_PARAM")
        val commonInput = wrapper.commonParentTaskInput ?: skip("map_effect_aigc", "UNPARSEABLE_PARAM")
        val inputItems = commonInput.inputItems.orEmpty()
        val templateId = commonInput.templateId
        // Compared against the raw jobType before the default below, so a blank jobType counts as
        // not image2image and becomes "image2video".
        val isImage2ImageJob = commonInput.jobType == "image2image"
        val algoReq = commonInput.algoReq
        val reqJson = commonInput.reqJson
        val effectId = commonInput.effectId
        val jobType = commonInput.jobType.ifBlank { "image2video" }
        val businessScene = commonInput.businessScene.ifEmpty { "effect_aigc" }
        // The task's own prompt wins; the parsed prompt is used only when the task's prompt is
        // empty.
        val promptText = task.prompt.ifEmpty { commonInput.promptText }
        val requestItems = RequestItemsBuilder.build(commonInput.reqJson, inputItems)
        val basicInput = LegacyBasicInput(
            source = Source.EFFECT_AIGC,
            requestItems = requestItems,
            businessScene = businessScene,
            jobType = jobType,
            algoReq = algoReq,
            reqJson = reqJson,
            promptText = promptText,
            effectId = effectId,
            aigcCreationContext = AigcCreationContext(
                creativeInfo,
                null,
                CreationArchParams(
                    templateName = commonInput.templateType.toString(),
                    templateId = templateId,
                    inputGroup = InputItemsHelper.describe(inputItems).orEmpty(),
                    taskStrategy = commonInput.resourceId,
                    triggerType = commonInput.triggerType,
                )
            ),
        )
        // A non-empty templateId builds a template workflow; otherwise a basic task is built with
        // the legacy trigger parameters.
        val fresh = if (templateId.isNotEmpty()) {
            val templateConfig = TemplateWorkflowConfig(0)
            WorkflowGraphBuilder.build {
                buildTemplateWorkflow(basicInput, isImage2ImageJob, null, templateConfig)
            }
        } else {
            createBasicTask(
                basicInput,
                isImage2ImageJob,
                triggerParams = LegacyTriggerParams(commonInput.triggerType, commonInput.resourceId),
            )
        }
        // Prefers the task's server id and falls back to the one stored in the parsed parameters.
        val progressTaskId = task.serverTaskId.ifBlank { commonInput.serverTaskId }
        // Keeps this fixed order but drops nodes the graph lacks, so every index below refers to
        // the filtered list and indexOf gives -1 for an absent node.
        val orderedNodeNames = listOf(
            "AIGCWorkflowQuotaNode",
            "AIGCWorkflowUploadNode",
            "AIGCLegacyWorkflowServerNode",
            "AIGCWorkflowPollingNode",
            "AIGCWorkflowDownloadNode",
            "I2VOfflineProcessingPostProcessingNode",
        ).filter { nodeName -> fresh.nodes.values.any { it.node.nodeName == nodeName } }
        // A failed task resumes at its failed node, a task with a server id no earlier than polling;
        // anything else restarts from scratch.
        val currentIndex = when (task.step) {
            "QUOTA" -> orderedNodeNames.indexOf("AIGCWorkflowQuotaNode")
            "IMAGE_UPLOAD" -> orderedNodeNames.indexOf("AIGCWorkflowUploadNode")
            "SERVER" -> orderedNodeNames.indexOf("AIGCLegacyWorkflowServerNode")
            "PROGRESS" -> orderedNodeNames.indexOf("AIGCWorkflowPollingNode")
            "DOWNLOAD" -> orderedNodeNames.indexOf("AIGCWorkflowDownloadNode")
            "POST_PROCESSING" -> orderedNodeNames.indexOf("I2VOfflineProcessingPostProcessingNode")
            else -> -1
        }.let { staticIndex ->
            when {
                // A failed task must resume at a node that exists in the graph, otherwise it is
                // skipped rather than restarted.
                task.status == "FAILED" -> staticIndex.takeIf { it >= 0 } ?: skip("seed_effect_aigc", "UNMAPPABLE_STEP")
                // Example: step "IMAGE_UPLOAD" with a server id and nodes quota, upload, server,
                // polling gives max(1, 3) = 3, so polling becomes current and the three earlier
                // nodes count as completed; step "DOWNLOAD" at index 4 stays 4.
                progressTaskId.isNotBlank() -> {
                    val pollingIndex = orderedNodeNames.indexOf("AIGCWorkflowPollingNode")
                    if (pollingIndex >= 0) maxOf(staticIndex, pollingIndex) else staticIndex
                }
                else -> -1
            }
        }
        // With currentIndex -1, every node is pending and getOrNull yields a null currentNodeName.
        val resume = ResumePlan(
            states = orderedNodeNames.mapIndexed { index, nodeName ->
                nodeName to when {
                    // A finished server node gets its own state so its output can carry the
                    // server-task artifact that polling needs.
                    index < currentIndex && nodeName == "AIGCLegacyWorkflowServerNode" -> ServerCompletedState
                    index < currentIndex -> CompletedState
                    index == currentIndex && task.status == "FAILED" -> FailedResult(task.errorCode, task.reason)
                    // Stored progress is clamped, so 150 becomes 100 and -5 becomes 0.
                    index == currentIndex -> ProgressNodeState(task.progress.coerceIn(0, 100), task.timestamp)
                    else -> PendingState
                }
            }.toMap(),
            currentNodeName = orderedNodeNames.getOrNull(currentIndex)
        )
        // This is an empty map when progressTaskId is blank, so the server node then completes
        // with no artifacts.
        val serverArtifacts = stringifyKeys(buildArtifactMap(progressTaskId))
        // Nodes outside the ordered list keep DefaultState as their output.
        val nodeOutputs: MutableMap<Any, BaseState> = fresh.nodes.keys.associateWith { DefaultState }.toMutableMap()
        for ((nodeName, state) in resume.states) {
            // Only the first node with a matching name is seeded; a name with no node is skipped.
            val nodeId = fresh.nodes.entries.firstOrNull { it.value.node.nodeName == nodeName }?.key ?: continue
            nodeOutputs[nodeId] = when (state) {
                is PendingState -> DefaultState
                is CompletedState -> NodeSuccessOutput(emptyMap())
                is ServerCompletedState -> NodeSuccessOutput(serverArtifacts)
                is ProgressNodeState -> ProgressValue(progress = state.progress, timestamp = state.timestamp)
                is FailedResult -> FailureInfo(state.errorCode, state.reason, null)
            }
        }
        val initialResult = CreationTaskResult(nodeOutputs)
        // FAILED status takes precedence; otherwise a null current node means every node was left
        // pending.
        val loadStage = when {
            task.status == "FAILED" -> "failed_node_resume"
            resume.currentNodeName == null -> "fresh_restart"
            else -> "server_progress_task_resume"
        }
        // A blank progressTaskId yields no artifacts and a null serverTaskKey.
        return UpgradeResult(
            taskEntry = fresh,
            initialArtifacts = buildArtifactMap(progressTaskId),
            initialResult = initialResult,
            chainMapper = mapperName,
            sourceTaskIds = request.tasks.map { it.id },
            serverTaskKey = progressTaskId.ifBlank { null },
            metadataJson = buildMetadataJson(loadStage, task, request, resume.currentNodeName),
        )
    }

    /**
     * Serializes a fixed set of fields; a null resumeNode is written as an empty string, and
     * source_task_count counts every task in the request, not only the primary one.
     */
    fun buildMetadataJson(
        stage: String,
        task: CreationTask,
        request: UpgradeRequest,
        resumeNode: String?,
    ): String {
        return GsonProtectorUtils.toJson(
            gson,
            mapOf(
            "mapper" to mapperName,
            "stage" to stage,
            "status" to task.status,
            "step" to task.step,
            "resume_node" to (resumeNode ?: ""),
            "source_task_count" to request.tasks.size,
        ))
    }

    /**
     * A blank id gives an empty map, so adding the result with `+` then contributes nothing.
     */
    fun buildArtifactMap(taskId: String): Map<NodeArtifact, JsonValue> {
        return if (taskId.isBlank()) {
            emptyMap()
        } else {
            mapOf(
                ServerTaskKeys to ServiceManager.get()
                    .getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                    .createServerTaskArtifact(taskId)
            )
        }
    }

    /**
     * Keys by artifact name; if two artifacts share a name, mapKeys keeps the later one.
     */
    fun stringifyKeys(artifacts: Map<NodeArtifact, JsonValue>): Map<String, JsonValue> {
        return artifacts.mapKeys { (key, _) -> key.name }
    }

    companion object {
        /**
         * A single Gson instance is shared by parsing in map and by buildMetadataJson.
         */
        @JvmField
        val gson = Gson()

        /**
         * Declared as returning Nothing so it can stand on the right of ?: and let the left side
         * narrow to non-null.
         */
        @JvmStatic
        fun skip(stage: String, reason: String): Nothing {
            throw WorkflowSkipException(stage, "legacy_upgrade_skip:$reason", null)
        }
    }
}
