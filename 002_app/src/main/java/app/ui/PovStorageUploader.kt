/*
 * Uploads a single local file to remote storage. It first fetches an upload config over Retrofit
 * for a logged-in user, then drives a callback-based StorageUploader inside
 * suspendCancellableCoroutine. It times the config fetch and the transfer separately and returns
 * PovUploadSuccess or PovUploadFailure with FrameStageMetrics.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.publish.model.UploadImageConfig
import com.ss.android.ugc.aweme.tools.AVApi
import com.ss.android.ugc.aweme.uploader.retrofit.UploaderRetrofitService
import java.io.File
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.suspendCancellableCoroutine

object PovStorageUploader {
    suspend fun getUploadConfig(): UploadImageConfig? {
        // Returns null when the user is logged out, the AVApi SPI is absent or there is no upload
        // host, and upload treats null as AUTHORIZATION_FAILED.
        if (!ServiceLocator.get().accountService.isLogin()) return null
        val api = pluggableSpi(AVApi::class.java) ?: return null
        val host = api.uploadHost() ?: return null
        val service = ServiceLocator.get().networkService.createRetrofit(host, false, UploaderRetrofitService::class.java)
        // Request errors are logged and become null rather than propagating.
        return try {
            val response = service.fetchUploadConfig(
                mapOf("purpose" to "AI")
            )
            response.frameUploadConfig
        } catch (ex: Exception) {
            Logger.error(LogCategory.UPLOAD, "PovStorageObjectUploader", "Fetch upload config failed", ex)
            null
        }
    }

    suspend fun upload(file: File): PovMarker {
        // Missing paths and directories report a size of 0 and are rejected before any network
        // work.
        val sizeBytes = if (file.isFile) file.length().coerceAtLeast(0) else 0L
        if (sizeBytes <= 0L) {
            return PovUploadFailure(
                reason = UploadErrorCode.INVALID_FILE,
                metrics = FrameStageMetrics(
                    sizeBytes = sizeBytes,
                    fetchMs = 0L,
                    uploadMs = 0L
                )
            )
        }
        val fetchStart = android.os.SystemClock.elapsedRealtime()
        // This outer catch covers failures that happen before getUploadConfig's own request try
        // block, such as in service creation.
        val config = try {
            getUploadConfig()
        } catch (ex: Exception) {
            Logger.error(LogCategory.UPLOAD, "PovStorageObjectUploader", "Fetch upload config failed", ex)
            null
        }
        // fetchMs is recorded even when config is null, so an authorization failure still reports
        // how long the lookup took.
        val fetchMs = (android.os.SystemClock.elapsedRealtime() - fetchStart).coerceAtLeast(0L)
        if (config == null) {
            return PovUploadFailure(
                reason = UploadErrorCode.AUTHORIZATION_FAILED,
                metrics = FrameStageMetrics(
                    sizeBytes = sizeBytes,
                    fetchMs = fetchMs,
                    uploadMs = 0L
                )
            )
        }
        coroutineContext.ensureActive()
        val uploadStart = android.os.SystemClock.elapsedRealtime()
        val result = suspendCancellableCoroutine<UploadOutcome> { continuation ->
            val uploader = StorageUploader(config)
            // Cancelling the coroutine also cancels the uploader, so the transfer is told to stop.
            continuation.invokeOnCancellation { uploader.cancel() }
            uploader.setListener(StorageUploadCallback(uploader, continuation))
            uploader.addFiles(1, arrayOf(file.absolutePath))
            try {
                uploader.execute()
            } catch (ex: Exception) {
                uploader.cancel()
                // The isActive check avoids resuming a continuation that cancellation or the
                // listener has already completed.
                if (continuation.isActive) {
                    continuation.resume(UploadFailureOutcome(reason = UploadErrorCode.UPLOAD_FAILED))
                }
            }
        }
        val uploadMs = (android.os.SystemClock.elapsedRealtime() - uploadStart)
            .coerceAtLeast(0L)
        val metrics = FrameStageMetrics(
            sizeBytes = sizeBytes,
            fetchMs = fetchMs,
            uploadMs = uploadMs
        )
        // Both outcomes carry the same metrics, so failures also report the full fetch and upload
        // durations.
        return when (result) {
            is UploadSuccessOutcome -> PovUploadSuccess(
                uri = result.uri,
                metrics = metrics
            )
            is UploadFailureOutcome -> PovUploadFailure(
                reason = result.reason,
                metrics = metrics
            )
        }
    }

    @JvmStatic
    fun hasSingleSlash(value: String): Boolean {
        // Requires exactly one slash that is neither at index 0 nor the last character: "a/b"
        // gives true, while "/b", "a/", "a/b/c" and "ab" give false.
        val firstIndex = value.indexOf('/')
        if (firstIndex <= 0) return false
        val lastIndex = value.lastIndexOf('/')
        return firstIndex == lastIndex && value.length - lastIndex > 1
    }
}
