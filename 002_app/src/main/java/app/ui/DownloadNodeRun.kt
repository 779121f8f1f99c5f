/*
 * Downloads every item in a DownloadInputs list in parallel, with at most `concurrency` active at
 * once, and collects the results into a DownloadSuccess. Each item runs in its own async child
 * inside one coroutineScope. While holding a semaphore permit, it picks a file extension from the
 * item type and turns the callback-based downloader into a suspension with suspendCoroutine. It
 * then maps the outcome to a DownloadItemResult. Per-item progress can optionally feed a
 * ProgressCounter, which reports through the node context.
 */
package app.ui

import com.ss.android.ugc.aweme.aigc.graph.nodes.node.AIGCWorkflowDownloadConfig
import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadItemResult
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

/**
 * concurrency must be positive, because Semaphore rejects zero or negative permits. baseDir and
 * retryCount go unchanged to every downloadFile call. An empty item list finishes at once with an
 * empty DownloadSuccess.
 */
public suspend fun DownloadNode.run(
    concurrency: Int,
    trackProgress: Boolean,
    inputs: DownloadInputs,
    nodeContext: WorkflowNodeContext<AIGCWorkflowDownloadConfig>,
    baseDir: String,
    retryCount: Int,
    batchId: Long,
): DownloadSuccess {
    TraceLogger.begin("AIGCWorkflowDownloadNode@bb4b.run$2")
    val success = coroutineScope {
        TraceLogger.begin("AIGCWorkflowDownloadNode@bb4b.run$2$1")
        val semaphore = Semaphore(concurrency)
        val total = inputs.items.size
        // Built only when trackProgress is true; otherwise every item's listener is null and no
        // progress is reported.
        val progressCounter = if (trackProgress) ProgressCounter(total, { progress: Int -> nodeContext.reportProgress(progress) }) else null

        // Each listener captures its item's index, so updateProgress can tell the items apart.
        val downloadItemList = inputs.items.mapIndexed { index, item ->
            val progressListener: ((Int) -> Unit)? = if (progressCounter != null) ({ progress: Int ->
                progressCounter.updateProgress(index, progress)
            }) else null

            // All children start at once, but the semaphore below decides how many actually
            // download at the same time.
            async {
                TraceLogger.begin("AIGCWorkflowDownloadNode@bb4b.run$2$1\$downloadItemList$1$1")
                val value = semaphore.withPermit {
                    val resourceUrl = item.url
                    val type = item.type

                    // The type code chooses the extension, e.g. type 3 gives ".mp4"; any unlisted
                    // code, such as 0 or 6, falls back to ".png".
                    val resourceExt = when (type) {
                        2 -> ".png"
                        3 -> ".mp4"
                        4 -> ".mp3"
                        1 -> ".txt"
                        5 -> ".bin"
                        else -> ".png"
                    }
                    // The file name is "media_" followed by the current epoch milliseconds, with
                    // the extension chosen above appended.
                    val mediaName = "media_${System.currentTimeMillis()}"
                    val fileName = "$mediaName$resourceExt"

                    // Suspends until the downloader calls onSuccess or onFailure; the continuation
                    // must be resumed exactly once.
                    val downloadOneResult = suspendCoroutine<DownloadOneResult> { continuation ->
                        ServiceLocator.get().downloader().downloadFile(
                            resourceUrl,
                            baseDir,
                            fileName,
                            retryCount,
                            object : DownloadCallbackBase() {
                                // Stays -1 if no onProgress call arrives, and onSuccess then
                                // reports a fileSize of -1.
                                private var downloadedBytes: Long = -1L

                                override fun onProgress(progress: Int, total: Long, downloaded: Long) {
                                    downloadedBytes = downloaded
                                    // Clamped, so a reported 120 becomes 100 and -5 becomes 0.
                                    progressListener?.invoke(progress.coerceIn(0, 100))
                                }

                                // Sends 100 before resuming, so the item ends fully complete even
                                // if the last onProgress was lower.
                                override fun onSuccess(url: String, localFilePath: String) {
                                    progressListener?.invoke(100)
                                    continuation.resume(
                                        DownloadOneResult(
                                            localFilePath = localFilePath,
                                            fileSize = downloadedBytes,
                                        )
                                    )
                                }

                                // Null status, body or exception are passed through as is. The
                                // thrown exception fails this item's async, and that makes
                                // awaitAll throw.
                                override fun onFailure(httpException: java.lang.Exception?, statusCode: Int?, responseBody: String?) {
                                    continuation.resumeWithException(
                                        PollingError.DOWNLOAD_INVALID_RESPONSE.toException(
                                            businessCode = statusCode,
                                            submessage = responseBody,
                                            throwable = httpException,
                                            sourceType = ErrorSource.CLIENT_SDK_DOWNLOADER.value,
                                        )
                                    )
                                }
                            }
                        )
                    }

                    val r = downloadOneResult
                    // The two empty strings fill positional fields, and batchId ties every item to
                    // the caller's batch.
                    DownloadItemResult(
                        resourceUrl,
                        r.localFilePath,
                        "",
                        "",
                        batchId,
                        r.fileSize,
                    )
                }

                TraceLogger.end("AIGCWorkflowDownloadNode@bb4b.run$2$1\$downloadItemList$1$1")
                value
            }
        }

        // Results come back in input order, not completion order; if any item fails, the call
        // throws.
        val r = downloadItemList.awaitAll()

        TraceLogger.end("AIGCWorkflowDownloadNode@bb4b.run$2$1")
        DownloadSuccess(r)
    }
    TraceLogger.end("AIGCWorkflowDownloadNode@bb4b.run$2")
    return success
}
