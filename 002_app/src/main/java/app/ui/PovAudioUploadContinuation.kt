/*
 * Turns audio input into an uploaded AAC file on the IO dispatcher. It renders a mono 16 kHz WAV
 * with NleAudioWriter, transcodes that to an m4a file with VEUtils, and passes the result to
 * PovStorageUploader. All files live in a fresh cache subdirectory that is removed when the call
 * ends. Each failure returns FailedResult8, whose AudioStageMetrics show how far the run got.
 */
package app.ui

import android.os.SystemClock
import com.bytedance.ies.nle.editor_jni.NLEError
import com.ss.android.vesdk.VEUtils
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext

object PovAudioUploader {
    suspend fun upload(input: AudioInput): AudioResult8 = withContext(Dispatchers.IO) {
        TraceLogger.begin("PovAudioUploader@996a.upload\$2")
        // The random UUID name keeps concurrent calls from sharing or deleting each other's
        // scratch files.
        val root = File(ServiceLocator.context.cacheDir, "pov_audio_${UUID.randomUUID()}")
        // If mkdirs returns false, the call ends with all-zero metrics, and the trace is closed
        // here because the try/finally below has not been entered.
        if (!root.mkdirs()) {
            TraceLogger.end("PovAudioUploader@996a.upload\$2")
            return@withContext FailedResult8(
                reason = ExportFailureReason.EXPORT_FAILED,
                metrics = AudioStageMetrics(
                    aacGenMs = 0L,
                    sizeBytes = 0L,
                    fetchMs = 0L,
                    uploadMs = 0L
                )
            )
        }
        try {
            val wavFile = File(root, "audio.wav")
            val fetchStart = SystemClock.elapsedRealtime()
            val hardGenStatus = try {
                NleAudioWriter.write(
                    wavFile.absolutePath,
                    input.input,
                    channelCount = 1,
                    sampleRate = 16000,
                    bitRate = 8000,
                    sync = true
                )
            } catch (ex: CancellationException) {
                // Cancellation is rethrown so the coroutine stops, while any other exception is
                // folded into NLEError.FAILED.
                throw ex
            } catch (ex: Exception) {
                NLEError.FAILED
            }
            // Checked after the blocking write so that a cancelled caller does not go on to
            // transcoding.
            coroutineContext.ensureActive()
            // An empty WAV counts as a failure even when the writer reports SUCCESS, and aacGenMs
            // then covers only the WAV stage.
            if (hardGenStatus != NLEError.SUCCESS || wavFile.length() <= 0L) {
                val aacGenMs = (SystemClock.elapsedRealtime() - fetchStart).coerceAtLeast(0L)
                return@withContext FailedResult8(
                    reason = ExportFailureReason.EXPORT_FAILED,
                    metrics = AudioStageMetrics(
                        aacGenMs = aacGenMs,
                        sizeBytes = wavFile.length().coerceAtLeast(0L),
                        fetchMs = 0L,
                        uploadMs = 0L
                    )
                )
            }
            val aacFile = File(root, "audio.m4a")
            // The transcoder's status must be 0, and an exception becomes -1 so it fails the check
            // below.
            val hardTranscodeStatus = try {
                VEUtils.transCodeAudio(
                    wavFile.absolutePath,
                    aacFile.absolutePath,
                    1,
                    16000,
                    8000,
                    "aac"
                )
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                -1
            }
            // Timed from fetchStart, so aacGenMs spans both WAV rendering and transcoding; for
            // example, 120 ms plus 80 ms gives 200.
            val aacGenMs = (SystemClock.elapsedRealtime() - fetchStart).coerceAtLeast(0L)
            coroutineContext.ensureActive()
            // A missing or non-regular output file yields a sizeBytes of 0, which the check below
            // treats as failure.
            val aacFileOrNull = aacFile.takeIf { it.isFile }
            val sizeBytes = aacFileOrNull?.length()?.coerceAtLeast(0L) ?: 0L
            if (hardTranscodeStatus != 0 || sizeBytes <= 0L) {
                return@withContext FailedResult8(
                    reason = ExportFailureReason.EXPORT_FAILED,
                    metrics = AudioStageMetrics(
                        aacGenMs = aacGenMs,
                        sizeBytes = sizeBytes,
                        fetchMs = 0L,
                        uploadMs = 0L
                    )
                )
            }
            // aacGenMs comes from local work, while size and timings come from the storage
            // upload's metrics.
            when (val result = PovStorageUploader.upload(aacFile)) {
                is PovUploadSuccess -> AudioUploadSuccess(
                    uri = result.uri,
                    metrics = AudioStageMetrics(
                        aacGenMs = aacGenMs,
                        sizeBytes = result.metrics.sizeBytes,
                        fetchMs = result.metrics.fetchMs,
                        uploadMs = result.metrics.uploadMs
                    )
                )
                is PovUploadFailure -> FailedResult8(
                    reason = when (result.reason) {
                        // INVALID_FILE has no export counterpart, so it is reported as
                        // EXPORT_FAILED, and the other codes map by name.
                        UploadErrorCode.INVALID_FILE -> ExportFailureReason.EXPORT_FAILED
                        UploadErrorCode.AUTHORIZATION_FAILED -> ExportFailureReason.AUTHORIZATION_FAILED
                        UploadErrorCode.UPLOAD_FAILED -> ExportFailureReason.UPLOAD_FAILED
                        UploadErrorCode.INVALID_URI -> ExportFailureReason.INVALID_URI
                    },
                    metrics = AudioStageMetrics(
                        aacGenMs = aacGenMs,
                        sizeBytes = result.metrics.sizeBytes,
                        fetchMs = result.metrics.fetchMs,
                        uploadMs = result.metrics.uploadMs
                    )
                )
            }
        } finally {
            // Removes the scratch directory on success, failure or cancellation, and closes the
            // trace opened at entry.
            root.deleteQuietly()
            TraceLogger.end("PovAudioUploader@996a.upload\$2")
        }
    }
}
