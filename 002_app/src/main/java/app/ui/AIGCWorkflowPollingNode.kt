/*
 * Polls a server for one task, keyed by its server task id, until the task finishes, fails or
 * passes a time limit, and turns a finished task into download inputs plus an extra string.
 * consumePreloadedResult can answer first from PushArtifactStore.cache. execute pauses while in
 * the background or offline, fetches the task list, retries or throws on a non-zero status code,
 * then hands the matching task detail to handleTaskDetail, which reports progress or returns the
 * result. One TaskApiClient serves both fetches and cancels, and a remote kill-switch setting
 * turns the timeout checks off.
 */
package app.ui

import com.bytedance.ies.abmock.SettingsManager
import com.ss.android.ugc.aweme.aigc.graph.net.TaskDetail
import com.ss.android.ugc.aweme.aigc.graph.net.TasksDetailResponse
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowPollingRunningContext
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadInput
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.creative.model.aigc.AIGCResultType
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import kotlinx.coroutines.delay
import java.util.concurrent.TimeUnit

@ArtifactInputs(
    artifacts = [ServerTaskKeys::class]
)
@ArtifactOutputs(
    artifacts = [ResultUrlListKeys::class, TaskDetailExtraKey::class]
)
open class AIGCWorkflowPollingNode(
) : WorkflowNode<ConfigHolder<AIGCWorkflowPollingConfig>, AIGCWorkflowPollingConfig, ServerTaskId, DownloadResult> {

    override val nodeName = "AIGCWorkflowPollingNode"

    final override val pollingTag: String = "polling"

    /**
     * One client per node instance, shared by the fetch in the loop and by every cancel call made
     * on timeout.
     */
    private val taskClient = TaskApiClient()

    final override val inputFactory = ServerTaskIdLoader

    final override val outputFactory = DownloadOutputMapper

    final override fun consumePreloadedResult(
        config: ConfigHolder<AIGCWorkflowPollingConfig>,
        input: ServerTaskId,
        artifacts: Map<Key<AIGCArtifact<*>>, AIGCArtifact<*>>?,
        context: UploadRequestOptions?
    ): DownloadResult? {
        // Returns a result only when preloading is enabled, the id is not blank and the cache
        // holds a non-empty list for that id; every other case yields null.
        return if (config.config?.enablePreloadOutput == true
            && input.id.isNotBlank()
        ) {
            // remove both reads and clears the entry, so a list is consumed once, even when it is
            // empty and null is returned.
            val urls = PushArtifactStore.cache.remove(input.id)
            if (urls != null) {
                Logger.d(AigcLogTags.TAG, "AIGCPushResultCache", "consumed serverTaskId=${input.id}, count=${urls.size}")
                if (urls.isNotEmpty()) {
                    Logger.i(
                        AigcLogTags.TAG,
                        "AIGCWorkflowPollingNode",
                        "preload hit from PushArtifactStore, serverTaskId=${input.id}, urls=${urls.size}"
                    )
                    // Preloaded results carry no extra data, so the extra field is always the
                    // empty string here.
                    DownloadResult(urls, "")
                } else null
            } else null
        } else null
    }

    final override suspend fun execute(
        config: ConfigHolder<AIGCWorkflowPollingConfig>,
        input: ServerTaskId
    ): DownloadResult {
        // A missing config fails fast with IllegalArgumentException before any network call.
        val cfg = requireNotNull(config.config) { "AIGCWorkflowPollingConfig must not be null" }
        val serverTaskId = input.id
        if (serverTaskId.isEmpty()) {
            Logger.e(
                AigcLogTags.TAG, "AIGCWorkflowPollingNode",
                "Empty serverTaskId on polling start — upstream artifact missing or corrupted"
            )
            throw DownloadErrors.POLLING_NO_SERVER_TASK_ID.toException(
                errorSource = ErrorSource.CLIENT_BUSINESS.value
            )
        }

        config.runBlock {
            taskClient.cancelServerTask(serverTaskId)
        }

        // The config's own interval wins over the global setting; for example 3 seconds gives a
        // 3000 ms delay between polls.
        val intervalMs = TimeUnit.SECONDS.toMillis(
            (cfg.pollingIntervalSeconds ?: PollingIntervalSettings.pollingIntervalSeconds).toLong()
        )
        // A null timeout becomes 0. -1 keeps -1, which means no limit. Any positive value is used
        // as is, and 0 or any other negative value falls back to the settings limit; for example 5
        // minutes gives 300 seconds.
        val effectiveTimeoutSeconds = when (val configuredTimeout = cfg.timeoutInSeconds?.toLong() ?: 0L) {
            -1L -> -1L
            in 1L..Long.MAX_VALUE -> configuredTimeout
            else -> TimeUnit.MINUTES.toSeconds(PollingLimitSettings.pollingLimitMinutes.toLong())
        }
        // Only a positive timeout becomes a millisecond limit. Otherwise -1 is passed on, and
        // isPollingTimedOut then never reports a timeout.
        val totalLimitMs = if (effectiveTimeoutSeconds > 0)
            TimeUnit.SECONDS.toMillis(effectiveTimeoutSeconds) else -1L
        // Wall-clock start, so time spent paused in the background still counts once the limit is
        // checked again.
        val startTime = System.currentTimeMillis()

        Logger.i(
            AigcLogTags.TAG, "AIGCWorkflowPollingNode",
            "Start polling serverTaskId=$serverTaskId, intervalMs=$intervalMs, timeoutMs=$totalLimitMs"
        )

        while (true) {
            // Runs at the top of every iteration, paused ones included, before any network work.
            config.checkpoint()
            // 处于后台或没有网络可用直接挂起等待
            if (ActivityProvider.isBackground() || (!cfg.ignoreTtnetNetworkFailure && !NetworkStatus.isAvailable())) {
                Logger.i(AigcLogTags.TAG, "AIGCWorkflowPollingNode", "Polling paused due to background or network not available")
                delay(intervalMs)
                continue
            }
            val responseDataRoot = try {
                // When ignoreTtnetNetworkFailure is on, only exceptions whose cause chain has an
                // HttpStatusException or a CronetRequestException are swallowed and retried.
                taskClient.fetchTasks(listOf(serverTaskId), forcePoint = true)
            } catch (e: Exception) {
                if (cfg.ignoreTtnetNetworkFailure && isIgnorableTtnetNetworkException(e)) {
                    Logger.w(
                        AigcLogTags.TAG,
                        "AIGCWorkflowPollingNode",
                        "Ignore TTNet network failure during polling: ${e.message}"
                    )
                    // A swallowed failure still counts against the time limit; shouldStopPolling
                    // cancels the server task before this throws.
                    if (shouldStopPolling(startTime, totalLimitMs, serverTaskId)) {
                        throw DownloadErrors.POLLING_TIMEOUT.toException()
                    }
                    delay(intervalMs)
                    continue
                }
                // Any other exception, or any exception at all when the flag is off, ends polling
                // at once.
                throw e
            }
            Logger.i(AigcLogTags.TAG, "AIGCWorkflowPollingNode", "Poll response: $responseDataRoot")
            if (responseDataRoot == null) {
                Logger.i(AigcLogTags.TAG, "AIGCWorkflowPollingNode", "Polling response is null")
                delay(intervalMs)
                continue
            }
            // A missing status code is treated as -1, so it takes the error path below rather than
            // counting as success.
            val ret = responseDataRoot.statusCode ?: -1
            if (ret != 0) {
                // Retries only network-style server errors that the server marks as retryable, and
                // only when the flag is on.
                if (cfg.ignoreTtnetNetworkFailure && shouldRetryServerError(responseDataRoot)) {
                    Logger.w(
                        AigcLogTags.TAG,
                        "AIGCWorkflowPollingNode",
                        "Ignore TTNet network failure response during polling: code=$ret, msg=${responseDataRoot.statusMsg}"
                    )
                    if (shouldStopPolling(startTime, totalLimitMs, serverTaskId)) {
                        throw DownloadErrors.POLLING_TIMEOUT.toException()
                    }
                    delay(intervalMs)
                    continue
                }

                val message = responseDataRoot.statusMsg.orEmpty().ifEmpty { "Server error during polling" }
                val serverFailReason = responseDataRoot.taskStatuses
                    .firstOrNull { it.taskId == serverTaskId }
                    ?.failReasonMsg
                // The server's own error source is preferred; an empty or null one is resolved
                // from the status code instead.
                val responseErrorSource = responseDataRoot.errorSource
                    ?.takeIf { it.isNotEmpty() }
                    ?: ErrorSourceResolver.resolve(ret)

                throw DownloadErrors.POLLING_TASK_FAILED.toException(
                    serverStatusCode = ret,
                    serverMessage = message,
                    serverFailReason = serverFailReason,
                    errorSource = responseErrorSource,
                    serverErrType = ret
                )
            }
            // The response may list several tasks, so the detail is matched by id. A response
            // without this id is retried after one interval.
            val taskDetail = responseDataRoot.taskStatuses.firstOrNull { it.taskId == serverTaskId }
            if (taskDetail == null) {
                Logger.w(
                    AigcLogTags.TAG,
                    "AIGCWorkflowPollingNode",
                    "Task detail not found for serverTaskId=$serverTaskId, retrying..."
                )
                delay(intervalMs)
                continue
            }

            // A non-null result means the task finished; null means progress was reported and
            // polling goes on.
            val result = handleTaskDetail(config, taskDetail, serverTaskId)
            if (result != null) {
                return result
            }

            // Read fresh on each pass, so flipping the setting takes effect while polling runs.
            // When it is true, the timeout check below is skipped.
            val killSwitch = SettingsManager.getBoolValue(
                "aigc_offline_process_polling_killswitch",
                false
            )
            if (!killSwitch) {
                if (isPollingTimedOut(startTime, totalLimitMs, cfg.ignoreTtnetNetworkFailure)) {
                    // The server task is cancelled before the timeout is thrown.
                    taskClient.cancelServerTask(serverTaskId)
                    throw DownloadErrors.POLLING_TIMEOUT.toException(
                        errorSource = ErrorSource.CLIENT_BUSINESS.value
                    )
                }
            }
            // The delay comes from an overridable hook, so subclasses can change the pacing based
            // on the task detail.
            val delayMs = computeRetryDelay(taskDetail, intervalMs)
            delay(delayMs)
        }
    }

    /**
     * Open so subclasses can replace the mapping. By default it wraps the job status in a running
     * context, builds an artifact through the service lookup and defers to resolveTaskDetail.
     */
    open suspend fun handleTaskDetail(
        config: ConfigHolder<AIGCWorkflowPollingConfig>,
        taskDetail: TaskDetail,
        serverTaskId: String
    ): DownloadResult? {
        // 为节点提供执行所需的上下文（作业状态）
        val context = AIGCWorkflowPollingRunningContext(taskDetail.jobStatus)
        return resolveTaskDetail(
            config,
            taskDetail,
            serverTaskId,
            ServiceManager.get().getService(AIGCWorkflowArtifactFactory::class.java, false, false).create(context)
        )
    }

    /**
     * Used on the retry paths for ignored failures. It passes true so that network state is not
     * checked, and it cancels the server task when the limit is passed. The kill switch makes it
     * return false.
     */
    suspend fun shouldStopPolling(
        startTime: Long,
        totalLimitMs: Long,
        serverTaskId: String
    ): Boolean {
        if (SettingsManager.getBoolValue("aigc_offline_process_polling_killswitch", false)) {
            return false
        }
        return isPollingTimedOut(startTime, totalLimitMs, true).also { timedOut ->
            if (timedOut) {
                taskClient.cancelServerTask(serverTaskId)
            }
        }
    }

    /**
     * Default pacing is the fixed base interval.
     */
    open fun computeRetryDelay(detail: TaskDetail, baseIntervalMs: Long): Long = baseIntervalMs

    private fun isIgnorableTtnetNetworkException(error: Throwable): Boolean {
        // Walks the exception and its causes until a null cause is reached.
        return generateSequence(error) { it.cause }.any {
            it is HttpStatusException || it is CronetRequestException
        }
    }

    private fun shouldRetryServerError(responseDataRoot: TasksDetailResponse): Boolean {
        // Both spellings of the not-available message are matched, and enableRetry must be exactly
        // true.
        return responseDataRoot.enableRetry == true &&
            (responseDataRoot.statusMsg.orEmpty().let { msg ->
                msg.contains("CronetIOException") ||
                    msg.contains("NetworkNotAvailabeException") ||
                    msg.contains("NetworkNotAvailableException")
            })
    }

    companion object {

        @JvmStatic
        fun isPollingTimedOut(
            startTime: Long,
            totalLimitMs: Long,
            ignoreTtnetNetworkFailure: Boolean
        ): Boolean {
            // A limit of 0 or less means no timeout.
            if (totalLimitMs <= 0L) return false
            // No timeout is reported while in the background, or while offline unless network
            // failures are ignored; elapsed time keeps growing meanwhile.
            if (ActivityProvider.isBackground()) return false
            if (!ignoreTtnetNetworkFailure && !NetworkStatus.isAvailable()) return false
            val elapsed = System.currentTimeMillis() - startTime
            // Strictly greater than, so hitting the limit exactly is not yet a timeout.
            if (elapsed > totalLimitMs) {
                Logger.w(
                    AigcLogTags.TAG,
                    "AIGCWorkflowPollingNode",
                    "Polling timeout after ${elapsed}ms, limit=${totalLimitMs}ms"
                )
                return true
            }
            return false
        }

        // Reports progress for running tasks (null result) and maps a finished task to its download result
        @JvmStatic
        fun resolveTaskDetail(
            config: ConfigHolder<AIGCWorkflowPollingConfig>,
            taskDetail: TaskDetail,
            serverTaskId: String,
            artifact: PollingContextArtifact
        ): DownloadResult? {
            when (taskDetail.jobStatus) {
                1 -> {
                    // 始终上报为 10%
                    config.reportProgress(10, 0, artifact)
                    return null
                }

                2 -> {
                    // 上报完成度，再基于 10 + (completePercentage * 0.9) - 1 上报返回进度百分比
                    val uploaded = (10 + ((taskDetail.completePercentage) * 0.9)).toInt() - 1
                    config.reportProgress(uploaded, taskDetail.waitingTime, artifact)
                    return null
                }

                3 -> {
                    // Only the first result is used; when it is missing, the URL list is empty.
                    val firstResult = taskDetail.results.getOrNull(0)
                    // Image results get download type 2, and every other result type gets 3.
                    val downloadType = if (firstResult?.resultType == AIGCResultType.IMAGE) 2 else 3
                    val urls: List<DownloadInput> =
                        firstResult?.resultUrls
                            ?.filter { !it.originalUrl.isNullOrEmpty() }
                            ?.map { DownloadInput(it.originalUrl.orEmpty(), downloadType) }
                            ?: emptyList()

                    // An empty URL list is accepted as success only when the config allows it;
                    // otherwise it is raised as an empty-response error.
                    return if (urls.isEmpty() && config.config?.allowEmptyResultOnSuccess == true) {
                        Logger.d(
                            AigcLogTags.TAG,
                            "AIGCWorkflowPollingNode",
                            "Polling success for serverTaskId=$serverTaskId with empty result URLs, allowEmptyResultOnSuccess=true"
                        )
                        config.reportProgress(100, 0, artifact)
                        DownloadResult(
                            emptyList(),
                            firstResult?.extra.orEmpty()
                        )
                    } else if (urls.isEmpty()) {
                        throw DownloadErrors.POLLING_EMPTY_RESPONSE.toException(
                            serverFailReason = taskDetail.failReasonMsg,
                            errorSource = ErrorSource.SERVER_BUSINESS.value
                        )
                    } else {
                        val extra = firstResult?.extra.orEmpty()
                        Logger.d(
                            AigcLogTags.TAG,
                            "AIGCWorkflowPollingNode",
                            "Polling success for serverTaskId=$serverTaskId, urls=${urls.size}"
                        )
                        config.reportProgress(100, 0, artifact)
                        DownloadResult(
                            urls,
                            extra
                        )
                    }
                }

                else -> {
                    Logger.e(
                        AigcLogTags.TAG, "AIGCWorkflowPollingNode",
                        "Task failed with jobStatus=${taskDetail.jobStatus}, msg=${taskDetail.statusMessage}"
                    )
                    // Any job status other than 1, 2 or 3 is treated as a failure, and the status
                    // doubles as the server code and error type.
                    throw DownloadErrors.POLLING_TASK_FAILED.toException(
                        serverStatusCode = taskDetail.jobStatus,
                        serverMessage = taskDetail.statusMessage.ifEmpty { "Task failed with status: ${taskDetail.jobStatus}" },
                        serverFailReason = taskDetail.failReasonMsg,
                        errorSource = ErrorSourceResolver.resolve(taskDetail.jobStatus),
                        serverErrType = taskDetail.jobStatus
                    )
                }
            }
        }
    }
}
