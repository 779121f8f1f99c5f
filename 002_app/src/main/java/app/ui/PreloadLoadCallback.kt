/*
 * Completion callback for one prefetch started by triggerPreloadImage. It marks the item LOADED or
 * FAIL. On success it also removes the task with the same URL under the lock. While the current
 * position is 0, once none of the first maxPreloadCount items is still START, it reports the last
 * of those positions to onPositionChanged.
 */
package app.ui

// 文件路径 app/ui/PreloadLoadCallback.kt
class PreloadLoadCallback(
    private val service: ImagePreloadManager,
    private val item: PreloadItem,
    private val startIndex: Int,
    private val positionOffset: Int
) : (Boolean) -> Unit {

    override fun invoke(isSuccess: Boolean) {
        if (isSuccess) {
            service.getImageCache().log(
                "load success aid = ${item.getKey()}, position = ${startIndex + positionOffset}, cover = ${item.getImageUrl()}", null
            )
            item.setState(PreloadState.LOADED)
            synchronized(service.getLock()) {
                // Tasks are matched by URL, and only the first match is removed.
                val disposable = service.getPreloadTasks().firstOrNull { it.getUrl() == item.getImageUrl() }
                if (disposable != null) {
                    service.getPreloadTasks().remove(disposable)
                }
            }
        } else {
            item.setState(PreloadState.FAIL)
        }
        if (service.getCurrentPosition() == 0) {
            synchronized(service.getLock()) {
                val loadedCount = service.getPreloadItems().size
                // For example, with maxPreloadCount 5 and 3 items, preloadEnd is 3, so position 2
                // is reported.
                val preloadEnd = Math.min(ImagePreloadManager.maxPreloadCount(), loadedCount)
                val hasStartedTask = service.getPreloadItems()
                    .subList(0, preloadEnd)
                    .firstOrNull { it.getState() == PreloadState.START } != null
                if (!hasStartedTask) {
                    service.onPositionChanged(preloadEnd - 1)
                }
            }
        }
    }
}
