/*
 * Wraps a callback-driven download in a suspending call: the request gets a directory, file name
 * and a listener built on the continuation, then starts, and the result comes from that listener
 * or from the null-task path.
 */
package app.ui

import com.ss.android.ugc.aweme.download.component_api.DownloadServiceManager
import com.ss.android.ugc.aweme.download.component_api.service.IBaseDownloadService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

internal suspend fun CoroutineScope.downloadClip(
    url: String,
    targetDir: String,
    fileName: String
): String? = suspendCancellableCoroutine { cont ->
    val request = (DownloadServiceManager.getDownloadService() as IBaseDownloadService)
        .with(url)
    request.targetDir = targetDir
    request.fileName = fileName
    request.listener = downloadCallback(cont)
    val taskId = taskIdOrNull(request.start())
    // No task was started, so no callback will ever resume the continuation
    if (taskId == null && cont.isActive) {
        cont.resume(null)
    }
    // Registered even when no task started, in which case the cancellation handler gets a null
    // task id.
    cont.invokeOnCancellation(downloadCancellation(taskId, this))
}
