/*
 * Converts a finished legacy general image-to-video shooting task into a new workflow task.
 * supports picks requests by source and task type. map rejects unsuitable tasks by throwing
 * LegacyUpgradeException, builds a basic task, and places the old result path on its download node
 * as download artifacts. It returns the task with seeded node results and artifacts, the old ids
 * and a JSON migration report.
 */
package com.ss.android.ugc.aweme.aigc.adaptation.creation.migration

import app.ui.AigcCreationContext
import app.ui.CreationTaskResult
import app.ui.DownloadItemListKey
import app.ui.LegacyBasicInput
import app.ui.LegacyInputFactory
import app.ui.LegacyUpgradeException
import app.ui.LegacyUpgradeRequest
import app.ui.LegacyUpgradeResult
import app.ui.ModelConfig
import app.ui.NodeSuccessOutput
import app.ui.ServerTaskKeys
import app.ui.TaskType
import com.bytedance.mt.protector.impl.GsonProtectorUtils
import com.google.gson.Gson
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.creative.model.CreativeInfo
import com.ss.android.ugc.aweme.framework.services.ServiceManager

/**
 * Shooting I2V (general_i2v) 工作流升级。
 * 注册 AIGCWorkflowDownloadNode 输出为 DownloadItemListKey。
 */
class GeneralI2VLegacyWorkflowUpgradeMapper : AIGCLegacyWorkflowUpgradeMapper {
    override val mapperName = "shooting_i2v_general"

    /**
     * Both source and task type must match; any other combination is left to other mappers.
     */
    override fun supports(request: LegacyUpgradeRequest): Boolean =
        request.source == Source.SHOOTING_I2V.source &&
            request.taskType == TaskType.GENERAL_I2V.typeName

    override suspend fun map(request: LegacyUpgradeRequest): LegacyUpgradeResult {
        val oldTask = request.task

        // Only migrate FINISHED tasks (restore last known result).
        if (oldTask.status != "FINISHED") {
            // verifyLegacyUpgradeFailure returns Nothing, so any status other than exactly
            // "FINISHED" ends map here by throwing.
            verifyLegacyUpgradeFailure("LEGACY_PRE_WORKFLOW")
        }

        val resultPath = oldTask.resultPath
        // Null, empty and whitespace-only paths are all rejected. After this check the compiler
        // treats resultPath as non-null, which lets it be used as the download url below.
        if (resultPath.isNullOrBlank()) {
            verifyLegacyUpgradeFailure("NO_RESULT_PATH")
        }

        // Build minimal download items from legacy result path
        val downloadItems = listOf(
            DownloadItemResult(
                resourceId = "",
                url = resultPath,
                fileType = "",
                md5 = "",
                size = 0,
                duration = -1,
            ),
        )

        val newTaskKey = LegacyInputFactory.createBasicTask(
            LegacyBasicInput(
                source = Source.SHOOTING_I2V,
                sceneId = oldTask.sceneId,
                aigcCreationContext = AigcCreationContext(
                    creativeInfo = CreativeInfo(
                        prompt = oldTask.prompt,
                        duration = oldTask.duration,
                    ),
                    modelConfig = ModelConfig(
                        modelName = oldTask.modelName,
                    ),
                ),
            ),
            returnResult = true,
        )

        // Takes the first node whose descriptor is named "AIGCWorkflowDownloadNode", following the
        // map's iteration order. If the new task has no such node, map throws with
        // UNMAPPABLE_STEP.
        val downloadNodeKey = newTaskKey.nodes.entries
            .firstOrNull { (_, node) ->
                node.descriptor.nodeName == "AIGCWorkflowDownloadNode"
            }?.key
            ?: verifyLegacyUpgradeFailure("UNMAPPABLE_STEP")

        val downloadArtifacts = mapOf(
            DownloadItemListKey to ServiceManager.get()
                .getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                .createArtifact(downloadItems),
        )

        // Map plus replaces an existing key. For nodes A, D (the download node) and B, A and B
        // keep empty outputs, while D's output holds the download artifacts keyed by artifactId().
        val initialNodeResults = CreationTaskResult(
            results = newTaskKey.nodes.keys
                // every node starts with an empty output; the download node carries the legacy result
                .associateWith { NodeSuccessOutput(emptyMap()) }
                .plus(
                    downloadNodeKey to NodeSuccessOutput(
                        downloadArtifacts.mapKeys { it.key.artifactId() },
                    ),
                ),
        )

        // A server task artifact is added only when serverTaskId is not blank. Otherwise the task
        // artifacts are just the download list.
        val initialTaskArtifacts = downloadArtifacts
            .plus(
                oldTask.serverTaskId.takeIf { it.isNotBlank() }
                    ?.let { taskId ->
                        mapOf(
                            ServerTaskKeys to ServiceManager.get()
                                .getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                                .createArtifact(taskId),
                        )
                    } ?: emptyMap(),
            )

        // Builds the JSON migration report. resume_node stays empty because the task is imported
        // as already finished, and source_task_count records how many old tasks fed the request.
        val reportConfig = GsonProtectorUtils.toJson(
            gson,
            mapOf(
                "mapper" to mapperName,
                "stage" to "finished_import",
                "status" to oldTask.status,
                "step" to oldTask.step,
                "resume_node" to "",
                "source_task_count" to request.sourceTasks.size,
            ),
        )

        // legacyServerTaskId becomes null when the old id is blank, matching the choice made for
        // the artifacts above.
        return LegacyUpgradeResult(
            taskKey = newTaskKey,
            initialTaskArtifacts = initialTaskArtifacts,
            initialNodeResults = initialNodeResults,
            legacyMapperName = mapperName,
            legacySourceTaskIds = request.sourceTasks.map { it.taskId },
            legacyServerTaskId = oldTask.serverTaskId.takeIf { it.isNotBlank() },
            legacyMigrationReport = reportConfig,
        )
    }

    companion object {
        @JvmField
        val gson = Gson()

        @JvmStatic
        fun verifyLegacyUpgradeFailure(reason: String): Nothing {
            // Always throws, with a fixed first argument and the reason prefixed by
            // "legacy_upgrade_skip:", and no cause.
            throw LegacyUpgradeException(
                "restore_legacy_effect_aigc",
                "legacy_upgrade_skip:$reason",
                null,
            )
        }
    }
}
