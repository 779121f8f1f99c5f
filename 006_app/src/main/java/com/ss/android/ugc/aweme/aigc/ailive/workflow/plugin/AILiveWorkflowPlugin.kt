/*
 * Links AI live photo workflow runs to later lookups and to the album. When the legacy server node
 * succeeds, it resolves the server task id and the AI creation id from the shared params and
 * stores that pair in KevaStore5. When the workflow finishes, it resolves the download item list
 * and inserts an album AI content record for the first item's local file. Both ids and the list
 * are read back through the AIGCWorkflowArtifactFactory service with a type token, and a missing
 * or mistyped value simply skips the step.
 */
package com.ss.android.ugc.aweme.aigc.ailive.workflow.plugin

import app.ui.AiContentItem
import app.ui.AlbumAiContentServiceProvider
import app.ui.CoroutineContextHolder2
import app.ui.Dispatchers2
import app.ui.DownloadItemListKey
import app.ui.KevaStore5
import app.ui.Logger11
import app.ui.LogTag5
import app.ui.NodeEvent
import app.ui.NodeSuccessOutput
import app.ui.PluginContext
import app.ui.ServerTaskIdKey
import app.ui.AiCreationIdField
import app.ui.GenericTypeToken
import app.ui.SharedMarker
import app.ui.WorkflowEventInput
import app.ui.WorkflowFinishedEvent
import com.ss.android.ugc.aweme.aigc.asynctask.Source
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult
import com.ss.android.ugc.aweme.aigc.graph.plugin.IAIGCWorkflowPlugin
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

class AILiveWorkflowPlugin : IAIGCWorkflowPlugin {

    companion object {
        private const val TAG = "AILiveWorkflowPlugin"
    }

    override val dispatcher: CoroutineContextHolder2 = Dispatchers2.Default

    override fun isRegistered(context: PluginContext): Boolean {
        // A null config or archConfig makes the left side null, so the comparison is false and the
        // plugin does not register.
        return context.config?.archConfig?.source == Source.EDIT_AI_LIVE_PHOTO.source
    }

    override suspend fun handle(input: WorkflowEventInput) {
        when (val event = input.event) {
            is NodeEvent -> {
                // Only a successful output of the legacy server node triggers the mapping; failed
                // outputs and all other node types are ignored.
                if (event.node.type == "AIGCLegacyWorkflowServerNode" &&
                    event.output is NodeSuccessOutput
                ) {
                    handleServerNodeSuccess(input.params())
                }
            }

            is WorkflowFinishedEvent -> {
                // The workflow id is passed on so it can serve as the album record's id.
                handleWorkflowFinished(input.record.workflowId, input.params())
            }

            else -> {}
        }
    }

    /**
     * 节点成功后：存储 server_task_id → ai_creation_id 映射
     */
    suspend fun handleServerNodeSuccess(params: Map<String, SharedMarker>) {
        // Each id is resolved as a String; a missing key, or a resolved value that is not a
        // String, becomes an empty string through orEmpty.
        val serverTaskId = params[ServerTaskIdKey.name]
            ?.let {
                ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                    .resolve(it, object : GenericTypeToken<String>() {}.type) as? String
            }.orEmpty()
        val aiCreationId = params[AiCreationIdField.name]
            ?.let {
                ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                    .resolve(it, object : GenericTypeToken<String>() {}.type) as? String
            }.orEmpty()

        // Both ids must be non-empty, so a half-filled mapping is never written and nothing is
        // logged.
        if (serverTaskId.isNotEmpty() && aiCreationId.isNotEmpty()) {
            KevaStore5.put(serverTaskId, aiCreationId)
            Logger11.info(
                LogTag5.WORKFLOW, TAG,
                "storeTaskIdToAiCreationId stored serverTaskId=$serverTaskId, aiCreationId=$aiCreationId",
            )
        }
    }

    /**
     * 工作流完成后：插入相册 AI 内容记录
     */
    suspend fun handleWorkflowFinished(workflowId: String, params: Map<String, SharedMarker>) {
        insertAlbumAiContent(workflowId, params)
    }

    /**
     * 将生成结果插入相册 AI 内容
     */
    suspend fun insertAlbumAiContent(workflowId: String, params: Map<String, SharedMarker>) {
        // A missing provider or a disabled service ends the insert silently, before any params are
        // resolved.
        val albumAiContentService = AlbumAiContentServiceProvider.get() ?: return
        if (!albumAiContentService.isEnable()) return
        // Only the first download item is used; a missing key, an empty list or a value of another
        // type gives null here.
        val downloadItemResult = params[DownloadItemListKey.name]
            ?.let {
                ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                    .resolve(it, object : GenericTypeToken<List<DownloadItemResult>>() {}.type)
                    as? List<DownloadItemResult>
            }
            ?.firstOrNull()
        val videoPath = downloadItemResult?.localFilePath
        // A null or empty path skips both the insert and the log line.
        if (!videoPath.isNullOrEmpty()) {
            // The workflow id fills both id and platformSubCreationId, and createTime is the
            // current wall-clock time in milliseconds.
            albumAiContentService.insert(
                AiContentItem(
                    id = workflowId,
                    platformSubCreationId = workflowId,
                    mediaCreationId = 1,
                    mediaType = 2,
                    genType = 0,
                    isPublished = 0,
                    path = videoPath,
                    createTime = System.currentTimeMillis(),
                )
            )
            Logger11.info(LogTag5.WORKFLOW, TAG, "album insert: workflowId=$workflowId, path=$videoPath")
        }
    }

    /**
     * Nothing is cleaned up when a workflow ends, since this plugin keeps no per-workflow state of
     * its own.
     */
    override fun onWorkflowTerminal(workflowId: String) {}
}
