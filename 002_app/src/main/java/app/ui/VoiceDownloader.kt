/*
 * Downloads voice clips into local storage and makes sure only one download runs at a time for
 * each vid. download first checks for a cached file, then for a running download in inFlight, and
 * otherwise starts fetch in scope. fetch clears any leftover temp file and waits for a limiter
 * slot. startDownload then turns the callback-based DownloadTask into a suspending call. Entries
 * in the shared inFlight map are removed when their Deferred completes.
 */
package app.ui

import android.content.Context
import com.ss.android.socialbase.downloader.model.DownloadTask
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.suspendCancellableCoroutine

class VoiceDownloader(
        val storage: VoiceFileStorage,
        val scope: CoroutineScope
) {
    /**
     * Maps each vid to the Deferred and progress counter of its running download, so repeat
     * requests can join it instead of starting a second one.
     */
    val inFlight: ConcurrentHashMap<String, InFlightDownload> = ConcurrentHashMap()
    /**
     * The concurrency cap is read from settings once, when the downloader is constructed.
     */
    val limiter: DownloadLimiter = DownloadLimiter(SettingsHolder.getSettings().downloadMaxConcurrent)

    // Returns the cached file path, joins a running download for the same vid, or starts a new one.
    @Synchronized fun download(vid: String, fileKey: String, url: String, trigger: String): Deferred<String?> {
        val absolutePath = storage.downloadFile(vid, fileKey)
        // A zero-length file counts as a miss, so an empty leftover file triggers a new download.
        if (absolutePath.exists() && absolutePath.length() > 0L) {
            val absolutePath2 = storage.downloadFile(vid, fileKey).absolutePath
            BulletinLogger.info("BulletinVoiceDownloader cache hit: vid=$vid")
            return CompletableDeferred(absolutePath2)
        }
        val w = inFlight.get(vid)
        // An entry whose Deferred has already finished is not joined, even if it has not been
        // removed yet. A fresh download starts instead.
        if (w != null && w.deferred.isActive) {
            BulletinLogger.info("BulletinVoiceDownloader joining in-flight: vid=$vid trigger=$trigger")
            // A click that joins a running download raises its progress to 10 and is tracked as a
            // joined request.
            if (trigger == "click") {
                w.progress.set(10)
                PlayTracker.trackRequest(vid, trigger, true)
            }
            return w.deferred
        }
        PlayTracker.trackRequest(vid, trigger, false)
        // Click-triggered downloads are queued with a higher priority.
        val progress = AtomicInteger(if (trigger == "click") 10 else 0)
        val d = scope.async {
            fetch(vid, fileKey, url, progress)
        }
        val w2 = InFlightDownload(d, progress)
        inFlight.put(vid, w2)
        // The two-argument remove deletes the entry only while vid still maps to w2, so a newer
        // download for the same vid stays in the map.
        d.invokeOnCompletion { inFlight.remove(vid, w2) }
        BulletinLogger.info("BulletinVoiceDownloader started new task: vid=$vid trigger=$trigger")
        return d
    }

    suspend fun fetch(vid: String, fileKey: String, url: String, progress: AtomicInteger): String? {
        val context = ServiceLocator.appContext ?: return null
        val dirPath = storage.downloadDir().absolutePath
        // The temp file and the final file share the vid_fileKey stem, and the final name matches
        // storage.downloadFile, so a finished file is a cache hit next time.
        val targetName = "${vid}_${fileKey}.m4a"
        val tmpName = "${vid}_${fileKey}.tmp"
        val targetFile = LocalFile(dirPath, targetName)
        val tmpFile = LocalFile(dirPath, tmpName)
        if (tmpFile.exists()) {
            kotlin.runCatching { tmpFile.delete() }
        }
        // The finally block frees the limiter slot even when startDownload fails or is cancelled.
        limiter.acquire(progress)
        try {
            return startDownload(context, vid, url, dirPath, tmpName, tmpFile, targetFile)
        } finally {
            limiter.release()
        }
    }

    suspend fun startDownload(
            context: Context,
            vid: String,
            url: String,
            savePath: String,
            fileName: String,
            tmpFile: File,
            targetFile: File
    ): String? {
        val startTime = System.currentTimeMillis()
        val downloadId = AtomicInteger(-1)
        // The coroutine resumes only when VoiceDownloadListener resumes the continuation it
        // receives, along with both files and this downloader.
        return suspendCancellableCoroutine {
            it.invokeOnCancellation { downloadId.get() }
            val task: DownloadTask = DownloadIdProvider.with(context)
            task.url(url)
            task.savePath(savePath)
            task.name(fileName)
            task.retryCount(3)
            task.subThreadListener(VoiceDownloadListener(vid, url, targetFile, startTime, this, it, tmpFile))
            task.asyncDownload(DownloadIdCallback(downloadId))
        }
    }
}
