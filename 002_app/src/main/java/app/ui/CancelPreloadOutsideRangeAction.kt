/*
 * Cancels running image preloads for items outside an inclusive position range, all under the
 * manager's lock. For each START item outside the range it finds the first task with the same URL,
 * cancels and removes it, and sets the item back to IDLE. Any exception is logged and swallowed.
 */
package app.ui

// 文件路径 app/ui/CancelPreloadOutsideRangeAction.kt
suspend fun cancelPreloadOutsideRange(service: ImagePreloadManager, keepRange: IntRange) {
    TraceLogger.begin("ImagePreloadService@a19d.cancelPreloadOutsideRange$1")
    synchronized(service.getLock()) {
        try {
            val canceled = mutableListOf<Int>()
            val loadedCount = service.getPreloadItems().size
            for (pos in 0 until loadedCount) {
                // Both bounds are inclusive. With keepRange 3..7, positions 3 to 7 are kept, while
                // 0 to 2 and 8 onward are checked.
                if (pos <= keepRange.last && pos >= keepRange.first) continue
                val item = service.getPreloadItems()[pos]
                if (item.getState() == PreloadState.START) {
                    // An item with no URL cannot be matched to a task, so it is skipped.
                    val targetUrl = item.getImageUrl() ?: continue
                    var disposableIndex = -1
                    for ((i, d) in service.getPreloadTasks().withIndex()) {
                        if (d.getUrl() == targetUrl) {
                            disposableIndex = i
                            break
                        }
                    }
                    if (disposableIndex >= 0) {
                        service.getPreloadTasks()[disposableIndex].getDisposable()?.cancel()
                        service.getPreloadTasks().removeAt(disposableIndex)
                        // IDLE lets a later triggerPreloadImage pass schedule the item again,
                        // because that pass skips only LOADED and START items.
                        item.setState(PreloadState.IDLE)
                        canceled.add(pos)
                    }
                }
            }
            // The canceled positions are logged once, not per item.
            if (canceled.isNotEmpty()) {
                service.getImageCache().logInfo(
                    "Cancel outside keepRange=[${keepRange.first}..${keepRange.last}] cnt=${canceled.size} positions=$canceled"
                )
            }
        } catch (e: Exception) {
            ErrorLogger.log(e)
        }
    }
    TraceLogger.end("ImagePreloadService@a19d.cancelPreloadOutsideRange$1")
}
