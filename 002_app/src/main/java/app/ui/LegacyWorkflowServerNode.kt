/*
 * Creates a server-side generation task from the request body, checks the response, and stores the
 * returned task id and log id in the runtime before running it. A null response, a non-zero status
 * or a missing task id ends in a thrown PollingError instead of a return. After a success it can
 * also copy the returned quota figures for the request's job type into the quota cache that
 * QuotaNode reads when preloading.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.net.CreateTaskBody
import com.ss.android.ugc.aweme.aigc.graph.net.CreateTaskResponse
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowServerConfig

@InputArtifacts(
    artifacts = [
        PromptKey::class, UploadedFileListKey::class, ImageInfosField::class,
        ReqKeyField::class, ReqJsonField::class, AlgoParamField::class,
        BusinessSceneKey::class, JobTypeKey::class, StyleConfigField::class,
        ExtraKey::class
    ]
)
@OutputArtifacts(
    artifacts = [
        ServerTaskIdKey::class,
        LogIdKey::class
    ]
)
class LegacyWorkflowServerNode : WorkflowNode<WorkflowNodeRuntime<AIGCWorkflowServerConfig>, AIGCWorkflowServerConfig, CreateTaskBody, CreateTaskResponse> {
    val taskClient = TaskApiClient()
    private val nodeName = "AIGCLegacyWorkflowServerNode"
    private val nodeType = "server"
    private val inputFactory = CreateTaskBodyFactory()
    private val outputConverter = CreateTaskOutputConverter.instance

    override fun getInputFactory(): InputFactory<CreateTaskBody> = inputFactory

    override fun getNodeType(): String = nodeType

    override fun getOutputConverter(): OutputConverter<CreateTaskResponse> = outputConverter

    override fun getNodeName(): String = nodeName

    override suspend fun execute(
        runtime: WorkflowNodeRuntime<AIGCWorkflowServerConfig>,
        input: CreateTaskBody
    ): CreateTaskResponse {
        // Only the presence of the config is checked here; it is read again later for the quota
        // refresh flag.
        requireNotNull(runtime.config) { "AIGCWorkflowServerConfig must not be null" }
        Logger.i(
            AigcLogTags.NODE,
            getNodeName(),
            "Create AIGC task request: $input"
        )
        val response = taskClient.createTask(input)
        Logger.i(
            AigcLogTags.NODE,
            getNodeName(),
            "Create AIGC task response: $response"
        )
        if (response == null) {
            throw PollingError.SERVER_INVALID_RESPONSE.toException(
                errorSource = ClientSdkType.CLIENT_SDK_TTNET.value
            )
        }
        // A missing status code counts as -1, so it is treated as a failure like any other
        // non-zero code.
        val statusCode = response.statusCode ?: -1
        if (statusCode != 0) {
            // The message falls back to a fixed text when statusMsg is null or empty, and the
            // error source falls back to one resolved from the status code when the server sends
            // none.
            throw PollingError.SERVER_INVALID_RESPONSE.toException(
                errorCode = statusCode,
                developerMessage = response.statusMsg.orEmpty().takeIf { it.isNotEmpty() }
                    ?: "Create AIGC task failed",
                errorSource = response.errorSource?.takeIf { it.isNotEmpty() }
                    ?: ErrorSourceResolver.resolve(statusCode),
                sourceErrorCode = statusCode
            )
        }
        if (response.taskId.isNullOrEmpty()) {
            throw PollingError.SERVER_NO_TASK_ID.toException(
                errorSource = ClientSdkType.CLIENT_BUSINESS.value
            )
        }
        runtime.runBlock {
            // The task id was already checked non-empty above, so this fallback only satisfies
            // nullability; a missing log id is stored as an empty string.
            setTaskId(response.taskId ?: "")
            setLogId(response.logId ?: "")
        }
        // Comes after the ids are stored and before the quota refresh, so an exception thrown here
        // skips both the refresh and the success log.
        runtime.execute()
        Logger.event(
            AigcLogTags.NODE,
            getNodeName(),
            "Created server task: ${response.taskId}"
        )

        // 刷新配额缓存
        val config = runtime.config
        // Both the node config flag and the remote setting must be on before the cache is written.
        if (config?.enableQuotaCacheRefresh == true && SettingsManager.getInstance()
                .getBooleanValue(31744, "aigc_arch_quota_cache_enabled", true, false)
        ) {
            val scene = input.businessScene
            val jobType = input.taskType
            if (!scene.isNullOrEmpty() && !jobType.isNullOrEmpty()) {
                // Only the first quota entry whose job type equals the request's task type is
                // cached; a null list or no match leaves the cache unchanged.
                response.remainQuotas?.let { quotas ->
                    quotas.firstOrNull { it.jobType == jobType }?.let { quota ->
                        val remaining = quota.quotaRemain ?: 0
                        val limit = quota.quota ?: 0
                        QuotaCacheKeys.kevaStore.value.storeInt(
                            QuotaCacheKeys.quotaKey(scene, jobType),
                            limit
                        )
                        QuotaCacheKeys.kevaStore.value.storeInt(
                            QuotaCacheKeys.quotaRemainKey(scene, jobType),
                            remaining
                        )
                        Logger.i(
                            AigcLogTags.NODE,
                            getNodeName(),
                            "quota cache refreshed scene=$scene, jobType=$jobType, quotaRemain=${quota.quotaRemain}"
                        )
                    }
                }
            }
        }

        return response
    }

    override fun prepareOutput(
        runtime: WorkflowNodeRuntime<AIGCWorkflowServerConfig>,
        input: CreateTaskBody,
        artifacts: Map<String, ArtifactInterface<*>>?,
        options: ExecutionOptions?
    ): CreateTaskResponse? = null
}
