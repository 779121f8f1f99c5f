/*
 * Writes a C2PA creation manifest to one local file and returns the outcome as a C2PAWriteResult.
 * Path checks come first. It then waits up to 8000 ms for the SDK and times that wait, and only
 * after that starts the asynchronous write.
 */
package app.ui

import android.os.SystemClock
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class TakoImageC2PAWriter(private val filePath: String?) {

    suspend fun writeC2PAToFileAwait(): C2PAWriteResult {
        val path = filePath
        if (path.isNullOrEmpty()) {
            return C2PAWriteResult(isSuccess = false, errorMessage = "empty file path")
        }

        val file: File? = FileUtil.toFile(path)
        if (file == null) {
            return C2PAWriteResult(isSuccess = false, errorMessage = "illegal file path")
        }
        if (!file.exists()) {
            return C2PAWriteResult(isSuccess = false, errorMessage = "file not exists")
        }

        val startTime = SystemClock.elapsedRealtime()
        val ready = C2PAHelper.waitForSdkReady(8000L)
        val sdkReadyMs = SystemClock.elapsedRealtime() - startTime

        if (!ready) {
            return C2PAWriteResult(isSuccess = false, sdkReadyMs = sdkReadyMs, errorMessage = "sdk not ready")
        }

        // Suspends until writeAsync calls back; no timeout applies here, so the wait lasts as long
        // as the callback takes.
        val result = suspendCancellableCoroutine { cont ->
            C2PAMessages.writeAsync(path, AigcEventType.AIGC_CREATE) { r ->
                cont.resume(r)
            }
        }

        return C2PAWriteResult(
            isSuccess = result.success,
            errorMessage = result.errorMessage,
            errorCode = result.errorCode,
            sdkReadyMs = sdkReadyMs,
        )
    }
}
