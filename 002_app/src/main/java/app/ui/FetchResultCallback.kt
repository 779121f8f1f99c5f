/*
 * Adapts a resource-fetch listener to two Kotlin callbacks. On success it records usage of the
 * asset in a background task and posts `successCallback(true)`. On failure it posts
 * `errorCallback` with the exception.
 */
package app.ui

import com.ss.android.ugc.effectmanager.IFetchResourceListener

class FetchResultCallback(
    val assetId: Long,
    val value: Int?,
    val successCallback: (Boolean) -> Unit,
    val errorCallback: (Throwable) -> Unit,
) : IFetchResourceListener {
    /**
     * Fixed at true, so every successful fetch records usage.
     */
    val enabled: Boolean = true

    override fun onSuccess(l: Long) {
        if (enabled) {
            val recordTask = Runnable { AssetDownloader.recordUsage(assetId, value) }
            TaskLauncher.launch(
                TaskScopes.global,
                TaskDispatchers.background,
                null,
                RunnableTask(0L, recordTask, null),
                2
            )
        }
        BooleanUtils3.post { successCallback(true) }
    }

    override fun onFailure(e: Exception) {
        BooleanUtils3.post { errorCallback(e) }
    }
}
