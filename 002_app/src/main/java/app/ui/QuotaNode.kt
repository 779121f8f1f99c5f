/*
 * Fetches the quota for a job type and business scene and returns it only when some quota remains;
 * server errors, missing figures and an exhausted quota each raise a PollingError. Before
 * execution, prepareOutput can answer from the quota cache written by LegacyWorkflowServerNode,
 * giving a result without a network call when the cached remaining count is above the configured
 * threshold.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowQuotaConfig
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager

@InputArtifacts(artifacts = [JobTypeKey::class, BusinessSceneKey::class])
@OutputArtifacts(artifacts = [QuotaKey::class, QuotaRemainKey::class])
class QuotaNode : WorkflowNode<WorkflowNodeRuntime<AIGCWorkflowQuotaConfig>, AIGCWorkflowQuotaConfig, QuotaRequest, QuotaInfo> {

    val taskClient = TaskApiClient()
    private val nodeName = "AIGCWorkflowQuotaNode"
    private val nodeType = "quota"
    private val inputFactory = QuotaRequestParser.instance
    private val outputConverter = QuotaOutputConverter.instance

    override fun getInputFactory(): InputFactory<QuotaRequest> = inputFactory

    override fun getNodeType(): String = nodeType

    override fun getOutputConverter(): OutputConverter<QuotaInfo> = outputConverter

    override fun getNodeName(): String = nodeName

    override suspend fun execute(
        runtime: WorkflowNodeRuntime<AIGCWorkflowQuotaConfig>,
        input: QuotaRequest
    ): QuotaInfo {
        val request = input

        val response = taskClient.getQuota(request.jobType, request.businessScene)

        // Any non-null error code fails the node, even when quota figures are present; an empty
        // message becomes a fixed text.
        response.errorCode?.let { code ->
            val errorMsg = response.errorMsg.takeIf { it.isNotEmpty() } ?: "Server error"
            throw PollingError.QUOTA_EMPTY_RESPONSE.toException(
                errorCode = code,
                developerMessage = errorMsg,
                errorSource = response.errorSource,
                sourceErrorCode = response.errorCode
            )
        }

        val quotaRemain = response.quotaRemain
        // Both figures are required; a response with no error code but missing either one counts
        // as empty.
        if (quotaRemain == null || response.quota == null) {
            throw PollingError.QUOTA_EMPTY_RESPONSE.toException(
                developerMessage = response.errorMsg.takeIf { it.isNotEmpty() },
                errorSource = response.errorSource
            )
        }

        // Zero or negative remaining quota is a hard stop; the limit and remaining count travel
        // with the error as artifacts.
        if (quotaRemain <= 0) {
            throw PollingError.QUOTA_LIMIT_EXCEEDED.toException(
                developerMessage = response.errorMsg.takeIf { it.isNotEmpty() },
                errorSource = response.errorSource,
                additionalArtifacts = mapOf(
                    "quota" to ServiceManager.get()
                        .getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                        .createInt(response.quota),
                    "quota_remain" to ServiceManager.get()
                        .getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                        .createInt(response.quotaRemain)
                )
            )
        }

        return QuotaInfo(quota = response.quota, quotaRemain = response.quotaRemain)
    }

    override fun prepareOutput(
        runtime: WorkflowNodeRuntime<AIGCWorkflowQuotaConfig>,
        input: QuotaRequest,
        artifacts: Map<String, ArtifactInterface<*>>?,
        options: ExecutionOptions?
    ): QuotaInfo? {
        // Preloading needs a config with enablePreloadOutput set; otherwise null is returned.
        val config = runtime.config ?: return null
        if (!config.enablePreloadOutput) return null

        val scene = input.businessScene
        val type = input.jobType
        // An absent entry reads as 0, so a scene and job type never cached miss whenever the
        // threshold is 0 or more.
        val cachedRemain = QuotaCacheKeys.kevaStore.value.getInt(QuotaCacheKeys.quotaRemainKey(scene, type), 0)

        // The cached remaining count must be strictly above the threshold: with threshold 2, a
        // cached 3 hits and a cached 2 misses.
        if (cachedRemain <= config.quotaRemainThreshold) {
            Logger.event(
                AigcLogTags.NODE,
                getNodeName(),
                "quota preload miss, cachedRemain=$cachedRemain <= threshold=${config.quotaRemainThreshold}, scene=$scene, jobType=$type"
            )
            return null
        }

        // Read only after a hit; an absent limit reads as 0 even though the remaining count is
        // positive.
        val cachedQuota = QuotaCacheKeys.kevaStore.value.getInt(QuotaCacheKeys.quotaKey(scene, type), 0)
        Logger.event(
            AigcLogTags.NODE,
            getNodeName(),
            "quota preload hit, scene=$scene, jobType=$type, cachedQuota=$cachedQuota, cachedRemain=$cachedRemain"
        )
        return QuotaInfo(quota = cachedQuota, quotaRemain = cachedRemain)
    }
}
