/*
 * Entry points for C2PA work: writeAwait runs a TakoImageC2PAWriter on the IO dispatcher and
 * returns its result, export starts an export, and waitForSdkReady is the readiness check the
 * writer calls before writing.
 */
package app.ui

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

object C2PAHelper {

    suspend fun writeAwait(filePath: String?): C2PAWriteResult = withContext(Dispatchers.IO) {
        val writer = TakoImageC2PAWriter(filePath)
        writer.writeC2PAToFileAwait()
    }

    fun export(context: Context?, file: Uri?) {
        if (context == null) return
        // A new scope is built on each call, so the launched job is tied to no caller's lifecycle
        // and export returns at once.
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            exportEffectAsync(context, file)
        }
    }

    suspend fun waitForSdkReady(timeoutMs: Long): Boolean {
        val app = AppContextHolder.application.applicationContext

        if (SdkChecks.isReady()) {
            return withTimeoutOrNull(timeoutMs) {
                app.waitUntilReady()
            } ?: false
        }

        return try {
            AigcTranscoder.setWriting(true)
            true
        } catch (e: Throwable) {
            false
        }
    }
}
