/*
 * Downloads every URL in the input list into its own randomly named file under the configured
 * download directory and returns the paths of the files saved. Each URL runs in its own coroutine
 * on the IO dispatcher, a semaphore caps how many run at once, and each download is retried with a
 * growing delay before the whole node fails. The runtime's download status is set to downloading
 * before any transfer starts and to done in a finally block, so it is also reset on failure and
 * cancellation. Progress events are reported after each success only when the config enables them.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowDownloadConfig
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory
import com.ss.android.ugc.aweme.framework.services.ServiceManager
import java.util.Collections
import java.util.UUID
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

@InputArtifacts(
    artifacts = [
        ResultUrlListKey::class
    ]
)
@OutputArtifacts(
    artifacts = [DownloadItemListKey::class]
)
class DownloadNode : WorkflowNode<WorkflowNodeRuntime<AIGCWorkflowDownloadConfig>, AIGCWorkflowDownloadConfig, DownloadInputs, DownloadSuccess> {

    private val nodeName = "AIGCWorkflowDownloadNode"
    private val nodeType = "download"
    private val inputFactory = DownloadInputFactory.instance
    private val outputConverter = DownloadOutputConverter.instance

    override fun getInputFactory(): InputFactory<DownloadInputs> = inputFactory

    override fun getNodeType(): String = nodeType

    override fun getOutputConverter(): OutputConverter<DownloadSuccess> = outputConverter

    override fun getNodeName(): String = nodeName

    override suspend fun execute(
        runtime: WorkflowNodeRuntime<AIGCWorkflowDownloadConfig>,
        input: DownloadInputs
    ): DownloadSuccess {
        val inputs = input
        // A null config or null directory becomes an empty string here, so both fail the blank
        // check below just as a blank path does.
        val effectiveDownloadDir = runtime.config?.downloadDir.orEmpty()
        if (effectiveDownloadDir.isBlank()) {
            // Static configuration error: missing or blank download directory
            throw PollingError.DOWNLOAD_EMPTY_RESULT_PATH.toException(
                errorSource = ClientSdkType.CLIENT_BUSINESS.value
            )
        }

        // An empty list returns before the status is touched, so neither downloading nor done is
        // set.
        if (inputs.urlList.isEmpty()) {
            return DownloadSuccess(downloadedUrls = emptyList())
        }

        // A null config gives 3 parallel downloads; 0 or a negative value is raised to 1.
        val concurrency = (runtime.config?.downloadConcurrency ?: 3).coerceAtLeast(1)
        // The loop below makes retryCount + 1 attempts: the default 3 gives 4 attempts, and a
        // negative value becomes 0, which means a single attempt.
        val retryCount = runtime.config?.downloadRetryCount?.coerceAtLeast(0) ?: 3
        val enableProgressReport = runtime.config?.enableProgressReport ?: false
        val startTime = System.currentTimeMillis()

        return withContext(Dispatchers.IO) {
            val semaphore = Semaphore(concurrency)
            val downloadedCount = AtomicInteger(0)
            // Coroutines on different IO threads add to this list, so it is synchronized; paths
            // appear in completion order, not input order.
            val successResults = Collections.synchronizedList(mutableListOf<String>())

            runtime.runBlock {
                setDownloadStatus("downloading")
            }

            try {
                // awaitAll rethrows the first failure, and because the children share this scope,
                // one failed URL cancels the downloads still running.
                val results = inputs.urlList.map { url ->
                    async {
                        semaphore.withPermit {
                            // The path is chosen once per URL, outside the retry loop, so every
                            // attempt writes to the same file.
                            val id = UUID.randomUUID().toString()
                            val filePath = "$effectiveDownloadDir/$id"

                            var lastException: Exception? = null
                            for (attempt in 0..retryCount) {
                                try {
                                    runtime.downloadFile(url, filePath)
                                    successResults.add(filePath)

                                    if (enableProgressReport) {
                                        val downloaded = downloadedCount.incrementAndGet()
                                        val elapsed = System.currentTimeMillis() - startTime
                                        // Speed is files per second since the node started: 5
                                        // files after 2500 ms gives 2.0.
                                        val speed = if (elapsed > 0) {
                                            downloaded.toDouble() / elapsed * 1000
                                        } else 0.0
                                        runtime.report(
                                            DownloadProgressEvent(
                                                downloaded = downloaded,
                                                total = inputs.urlList.size,
                                                speed = speed,
                                                timestamp = System.currentTimeMillis()
                                            )
                                        )
                                    }

                                    // Leaving the permit block here releases the permit and skips
                                    // the failure below.
                                    return@withPermit
                                } catch (e: Exception) {
                                    lastException = e
                                    if (attempt < retryCount) {
                                        // Linear backoff: waits 1 s, 2 s and 3 s after the first,
                                        // second and third failures; no wait follows the last
                                        // attempt.
                                        delay(1000L * (attempt + 1))
                                    }
                                }
                            }

                            // 所有重试均失败
                            throw PollingError.DOWNLOAD_DISK_FULL.toException(
                                errorCode = 242450,
                                developerMessage = "Download failed for $url after $retryCount retries: ${lastException?.message}",
                                errorSource = ClientSdkType.CLIENT_BUSINESS.value,
                                additionalArtifacts = mapOf(
                                    "url" to ServiceManager.get()
                                        .getService(AIGCWorkflowArtifactFactory::class.java, false, false)
                                        .createString(url)
                                )
                            )
                        }
                    }
                }.awaitAll()

                DownloadSuccess(downloadedUrls = successResults)
            } finally {
                runtime.runBlock {
                    setDownloadStatus("done")
                }
            }
        }
    }

    /**
     * Returns null for every input, so this node never offers a prepared result.
     */
    override fun prepareOutput(
        runtime: WorkflowNodeRuntime<AIGCWorkflowDownloadConfig>,
        input: DownloadInputs,
        artifacts: Map<String, ArtifactInterface<*>>?,
        options: ExecutionOptions?
    ): DownloadSuccess? = null
}
