/*
 * Downloads a remote file by first trying a player-based download under a time limit, then falling
 * back to the shared download service. fetch rejects requests with no URLs. fetchWithFallback
 * rewrites the URLs, runs FileHelper.download inside withTimeoutOrNull, and returns that result
 * only when it is PlayerAttemptDone. Otherwise it suspends on a downloader task whose listener
 * resumes the coroutine with a FetchSuccess or FetchFailure for the same file path.
 */
package app.ui

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.socialbase.downloader.depend.AbsDownloadListener
import com.ss.android.socialbase.downloader.exception.BaseException
import com.ss.android.socialbase.downloader.model.DownloadInfo
import com.ss.android.socialbase.downloader.model.HttpHeader
import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager
import java.io.File
import kotlin.coroutines.resume
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

class PlayerDownloadSource : FetchSource {

    override suspend fun fetch(request: DownloadRequest): FetchResult {
        val urlList = request.urls()
        if (urlList.isEmpty()) {
            return FetchFailure(
                kind = DownloadErrorKind.EMPTY_URL,
                detail = "primaryUrl is empty, url=${request.primaryUrl}, urlList=${request.urlList}",
                policy = FailurePolicy.FORWARD
            )
        }
        return fetchWithFallback(urlList, request)
    }

    suspend fun fetchWithFallback(urlList: List<String>, request: DownloadRequest): FetchResult {
        // Adds a separator only when dir lacks one: dir /a/b or /a/b/ with fileName x.mp4 both
        // give /a/b/x.mp4, the file the downloader also writes through setSavePath and setName.
        val filePath = "${request.dir.let { if (!it.endsWith(File.separator)) "$it${File.separator}" else it }}${request.fileName}"
        // When UrlRewriter returns null the original URL is kept, so the list keeps its length and
        // order.
        val replaceUrlList = urlList.map { url ->
            UrlRewriter.rewrite(url, true) ?: url
        }

        Logger6.i(PlayerDownloader.TAG, "[PlayerDownloader] start download urlList=$replaceUrlList")

        // TimeoutConfig.timeout is read as seconds; when it expires, the block is cancelled and
        // the result is null.
        val timeoutResult: PlayerAttempt? = withTimeoutOrNull(
            TimeoutConfig.timeout.toDuration(DurationUnit.SECONDS)
        ) {
            FileHelper.download(replaceUrlList, request, filePath)
        }

        if (timeoutResult is PlayerAttemptDone) {
            return timeoutResult.result
        }

        // The player download did not finish (or timed out); fall back to the downloader.
        val timedOut = timeoutResult == null
        Logger6.i(PlayerDownloader.TAG, "[PlayerDownloader] fallbackToDownloader urlList=$replaceUrlList")

        return suspendCancellableCoroutine { cont ->
            val backupUrls = if (replaceUrlList.size > 1) replaceUrlList.subList(1, replaceUrlList.size) else emptyList()
            // The first rewritten URL is the primary and the rest become backups: [u0, u1, u2]
            // gives backups [u1, u2]. The timedOut flag in the success extras tells whether the
            // player attempt timed out or ended without PlayerAttemptDone.
            val downloadTask = DownloadServiceManager.getDownloadService()
                .with(ListProtector.get(replaceUrlList, 0) as String)
                .setBackUpUrls(backupUrls)
                .setName(request.fileName)
                .setSavePath(request.dir)
                .setRetryCount(3)
                .setRetryDelay(3)
                .setResumeFromBreakPoint(true)
                .setTag("tangram_player_downloader_${request.shootWay}")
                .setAutoRemoveDownloadTaskAfterFinishedOrFailed(DownloadServiceManager.isAutoRemoveListener())
                .setDownloadListener(object : AbsDownloadListener() {
                    override fun onSuccessed(downloadInfo: DownloadInfo?) {
                        super.onSuccessed(downloadInfo)
                        cont.resume(FetchSuccess(path = filePath, extras = mapOf("useDownloader" to "true", "timedOut" to timedOut)))
                    }

                    override fun onFailed(downloadInfo: DownloadInfo?, baseException: BaseException?) {
                        super.onFailed(downloadInfo, baseException)
                        cont.resume(FetchFailure(
                            kind = DownloadErrorKind.DOWNLOADER_FAILED,
                            detail = "onFailed",
                            cause = baseException,
                            policy = FailurePolicy.FORWARD
                        ))
                    }
                })

            // Session cookie and token headers are attached only when the first URL starts with
            // https and contains policy.
            val url = ListProtector.get(replaceUrlList, 0) as String?
            if (!url.isNullOrEmpty() && url.startsWith("https") && url.contains("policy")) {
                downloadTask.setHeaders(
                    listOf(
                        HttpHeader("Cookie", "sessionid=${AccountProxyService.userService().sessionId}"),
                        HttpHeader("X-Tt-Token", AccountServiceFactory.get().getAccountService().getUserTTToken())
                    )
                )
            }

            val taskId = downloadTask.submit()
            // Cancelling the suspended caller stops the submitted task by its id.
            cont.invokeOnCancellation {
                DownloadTaskUtils.tryStopDownloadTask(taskId, "cancelled")
            }
        }
    }
}
