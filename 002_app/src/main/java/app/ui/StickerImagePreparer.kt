/*
 * Turns an AI canvas sticker image into one that refers to an uploaded image, by finding a file
 * for it, uploading that file and copying the returned uri, secret key and size into the image.
 * prepare drives the flow: resolveImageSource finds a local file or downloads a remote one,
 * publishPhoto turns the callback upload into a suspend call with a time limit, and prepare checks
 * the result. Every attempt that is not cancelled sends one perf report, whether it succeeds or
 * fails, and a file resolved while the image has no localPath is deleted afterwards.
 */
package app.ui

import android.os.SystemClock
import com.ss.android.ugc.aweme.creation.config.DMUploadImageResult
import com.ss.android.ugc.aweme.im.ai.canvas.api.model.AiCanvasInput
import java.io.File
import java.net.URI
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal object StickerImagePreparer {

    private const val LOG_TAG = "CanvasRemixSticker"
    private const val PUBLISH_TIMEOUT_MS = 30_000L

    /**
     * Returns the input image unchanged when it needs no upload, a copy carrying the upload result
     * on success, and null on any failure; index is sent to the perf report as waitToDraftCount.
     */
    suspend fun prepare(image: AiCanvasInput.Image, index: Int): AiCanvasInput.Image? {
        CanvasLogger.logInfo(
            LOG_TAG,
            "image prepare: stickerId=${image.stickerId}, stickerType=${image.stickerType}, " +
                "needsUpload=${image.needsUpload()}, requiresUpload=${image.requiresUpload}, " +
                "url=${image.url.describeForLog()}, " +
                "uri=${image.uri.describeForLog()}, " +
                "localPath=${image.localPath.describeForLog()}"
        )
        if (!image.needsUpload()) {
            CanvasLogger.logInfo(
                LOG_TAG,
                "image prepare skipped upload: stickerId=${image.stickerId}, " +
                    "stickerType=${image.stickerType}, uri=${image.uri.describeForLog()}"
            )
            return image
        }

        val startTimeMs = SystemClock.elapsedRealtime()
        // Chosen before any work, so the perf report can name the source even if resolving fails:
        // localPath wins over url, so an image with both is "local".
        val sourceKind = when {
            !image.localPath.isNullOrBlank() -> "local"
            !image.url.isNullOrBlank() -> "remote"
            else -> "unknown"
        }
        // These vars are read by the finally block, so each early return reports how far the
        // attempt got; resultStatus becomes "success" only just before the successful return.
        var resultStatus = "fail"
        var failureReason: String? = null
        var resolveSourceDuration = 0L
        var publishDuration: Long? = null
        var tempFileRef: File? = null
        var shouldReport = true

        try {
            val resolveStartTimeMs = SystemClock.elapsedRealtime()
            val tempFile = resolveImageSource(image)
            tempFileRef = tempFile
            resolveSourceDuration = SystemClock.elapsedRealtime() - resolveStartTimeMs

            if (tempFile == null) {
                failureReason = when (sourceKind) {
                    "local" -> "local_file_missing"
                    "remote" -> "download_failed"
                    else -> "source_unavailable"
                }
                CanvasLogger.logError(
                    LOG_TAG,
                    "image prepare failed: source unavailable, " +
                        "stickerId=${image.stickerId}, stickerType=${image.stickerType}"
                )
                return null
            }

            // True when the file came from the url rather than localPath, which is the same test
            // the finally block uses to decide on deletion.
            val localTemp = image.localPath.isNullOrBlank()
            CanvasLogger.logInfo(
                LOG_TAG,
                "image upload source ready: stickerId=${image.stickerId}, " +
                    "stickerType=${image.stickerType}, fileSize=${tempFile.length()}, " +
                    "isTempFile=$localTemp"
            )

            val publishStartTimeMs = SystemClock.elapsedRealtime()
            val localPath = tempFile.absolutePath
            val uploadResult = publishPhoto(localPath)
            publishDuration = SystemClock.elapsedRealtime() - publishStartTimeMs

            val decryptData = uploadResult?.decryptData
            val uri = decryptData?.uri?.takeIf { it.isNotBlank() }
            // A missing decryptData, from a failed or timed-out upload, and a blank uri get
            // different failure reasons.
            if (decryptData == null || uri == null) {
                failureReason = when {
                    decryptData == null -> "upload_failed_or_timeout"
                    else -> "empty_uri"
                }
                CanvasLogger.logError(
                    LOG_TAG,
                    "image upload failed: empty uri, stickerId=${image.stickerId}, " +
                        "stickerType=${image.stickerType}"
                )
                return null
            }

            // An upload that returns a uri but a blank secret key is still a failure, so the
            // returned image always has a non-blank secret key.
            val secretKey = decryptData.secretKey?.takeIf { it.isNotBlank() }
            if (secretKey == null) {
                failureReason = "empty_secret_key"
                CanvasLogger.logError(
                    LOG_TAG,
                    "image upload failed: empty secretKey, stickerId=${image.stickerId}, " +
                        "stickerType=${image.stickerType}, uri=${uri.describeForLog()}"
                )
                return null
            }

            // Server dimensions are used only when positive; for example an extra width of 0 keeps
            // image.widthPx.
            val width = decryptData.extra?.width?.takeIf { it > 0 } ?: image.widthPx
            val height = decryptData.extra?.height?.takeIf { it > 0 } ?: image.heightPx
            CanvasLogger.logSuccess(
                LOG_TAG,
                "image upload success: stickerId=${image.stickerId}, " +
                    "stickerType=${image.stickerType}, uri=${uri.describeForLog()}, " +
                    "size=${width}x$height, needsUpload=false"
            )
            resultStatus = "success"

            // localPath is cleared so the copy points only at the uploaded uri.
            return image.copy(
                localPath = null,
                uri = uri,
                widthPx = width,
                heightPx = height,
                secretKey = secretKey
            )
        } catch (error: CancellationException) {
            // A cancelled preparation is not reported
            shouldReport = false
            throw error
        } finally {
            if (shouldReport) {
                val totalDuration = SystemClock.elapsedRealtime() - startTimeMs
                // timeoutMs is sent as 0, and downloadDurationMs is filled only for remote
                // sources, where it equals the resolve time.
                CanvasPerfTracker.reportImageUploadPerf(
                    phase = "canvas_preupload",
                    sourceKind = sourceKind,
                    result = resultStatus,
                    totalDurationMs = totalDuration,
                    waitToDraftCount = index,
                    failureReason = failureReason,
                    resolveSourceDurationMs = resolveSourceDuration,
                    downloadDurationMs = if (sourceKind == "remote") resolveSourceDuration else null,
                    publishDurationMs = publishDuration,
                    timeoutMs = 0
                )
            }
            // Only files that did not come from the image's local path are temporary
            if (image.localPath.isNullOrBlank()) {
                tempFileRef?.delete()
            }
        }
    }

    /**
     * Tries localPath first and then url, and returns null when both are blank.
     */
    private suspend fun resolveImageSource(image: AiCanvasInput.Image): File? {
        val localPath = image.localPath
        if (!localPath.isNullOrBlank()) {
            val file = resolveExistingFile(localPath)
            return file
        }

        val url = image.url
        if (!url.isNullOrBlank()) {
            val localUri = uriToPath(url)
            if (localUri != null) {
                return resolveExistingFile(url)
            }

            // Remote images are downloaded into a temporary file
            return withContext(Dispatchers.IO) {
                RemoteImageDownloader.download(image, url)
            }
        }

        return null
    }

    private fun resolveExistingFile(value: String): LocalFile? {
        if (value.isBlank()) {
            return null
        }

        uriToPath(value)?.let { path ->
            return LocalFile(path).takeIf { it.exists() }
        }

        val directFile = LocalFile(value)
        if (directFile.exists()) {
            return directFile
        }

        val resolvedPath = MediaPathResolver.resolveMediaPath(
            AppContextHolder.provideContext().applicationContext,
            value
        )
        if (!resolvedPath.isNullOrBlank()) {
            val resolvedFile = LocalFile(resolvedPath)
            if (resolvedFile.exists()) {
                return resolvedFile
            }
        }
        return null
    }

    private fun uriToPath(uri: String): String? {
        if (!uri.startsWith("file://")) {
            return null
        }

        return runCatching {
            LocalFile(URI(uri)).path?.takeIf { it.isNotBlank() }
        }.getOrNull()
    }

    fun guessImageExtension(url: String): String {
        val normalizedUrl = url.substringBefore('?').substringBefore("%%secretKey=").lowercase()
        return when {
            normalizedUrl.endsWith(".awebp") -> ".awebp"
            normalizedUrl.endsWith(".webp") -> ".webp"
            normalizedUrl.endsWith(".gif") -> ".gif"
            normalizedUrl.endsWith(".png") -> ".png"
            normalizedUrl.endsWith(".jpg") -> ".jpg"
            normalizedUrl.endsWith(".jpeg") -> ".jpg"
            else -> ".img"
        }
    }

    // Returns null when the upload fails or does not finish in time
    private suspend fun publishPhoto(localPath: String): DMUploadImageResult? {
        // withTimeoutOrNull returns null after 30 seconds and cancels the wait, so a callback that
        // never comes cannot hang prepare.
        val result = withTimeoutOrNull(PUBLISH_TIMEOUT_MS) {
            suspendCancellableCoroutine<DMUploadImageResult?> { continuation ->
                DMCreationServerSDK().publishPhoto(
                    localPath = localPath,
                    callback = object : PublishPhotoCallback<DMUploadImageResult> {
                        override fun onSuccess(data: DMUploadImageResult?) {
                            // The isActive check stops a resume once the coroutine has been
                            // cancelled, for example by the timeout, or has already been resumed.
                            if (continuation.isActive) {
                                continuation.resume(data)
                            }
                        }

                        // The error is dropped, so a failure and a success with null data both
                        // reach the caller as null.
                        override fun onFail(error: Any?) {
                            if (continuation.isActive) {
                                continuation.resume(null)
                            }
                        }
                    }
                )
            }
        }

        if (result == null) {
            CanvasLogger.logError(
                LOG_TAG,
                "publishPhoto timeout or no result: timeoutMs=$PUBLISH_TIMEOUT_MS, " +
                    "localPath=${localPath.describeForLog()}"
            )
        }

        return result
    }

    /**
     * Logs only whether a value is present, with its length and hash code, never the value itself;
     * for example "abc" gives "present(len=3,hash=96354)", and null or blank gives "empty".
     */
    private fun String?.describeForLog(): String {
        return if (isNullOrBlank()) {
            "empty"
        } else {
            "present(len=$length,hash=${hashCode()})"
        }
    }
}
