/*
 * Starts image prefetches for a window of up to maxPreloadCount items. It may first wait so that a
 * running urgent batch can finish. Under the manager's lock it picks the window and skips LOADED
 * and START items. It can hold back PRELOAD-source items, then marks each remaining item START and
 * records a PendingPreload per returned target. PreloadLoadCallback and cancelPreloadOutsideRange
 * later find these entries by URL.
 */
package app.ui

import kotlinx.coroutines.delay

// 文件路径 app/ui/TriggerPreloadImageAction.kt
suspend fun triggerPreloadImage(service: ImagePreloadManager, startIndex: Int) {
    TraceLogger.begin("ImagePreloadService@a19d.triggerPreloadImage$1")
    // A disabled white-screen config gives -1, which skips the wait below.
    val delayMs = if (!WhiteScreenConfigHolder.getConfig().isEnable()) {
        -1L
    } else {
        WhiteScreenConfigHolder.getConfig().delayPreloadImageWhenLoadMore
    }
    if (delayMs > 0L) {
        // Only this check holds the lock. The delay itself runs without it.
        val currentHasPreloading = synchronized(service.getLock()) {
            val items = service.getPreloadItems()
            items.any { item -> item.isUrgent() && item.getState() == PreloadState.START }
        }
        // The wait happens only for a load-more call (startIndex > 0) while the user is still
        // within the first window and an urgent item is still loading.
        if ((startIndex > 0 && service.getCurrentPosition() <= service.getPendingSlideCount()) && currentHasPreloading) {
            service.getImageCache().logLazy(::delayPreloadImageMessage)
            delay(delayMs)
        }
    }
    synchronized(service.getLock()) {
        var size = service.getPreloadItems().size
        // Nothing is preloaded when the list is empty or the current position is already the last
        // item.
        if (service.getCurrentPosition() != size - 1 && size > 0) {
            var max = ImagePreloadManager.maxPreloadCount()
            if (max > 0) {
                // The caller's startIndex is used only when the config is enabled,
                // forcePreloadNetworkImage is set and startIndex is not -1. Otherwise the window
                // starts at 0 for position 0, or at the next item, so position 4 gives 5.
                val effectiveStartIndex = if (!WhiteScreenConfigHolder.getConfig().isEnable() || !WhiteScreenConfigHolder.getConfig().forcePreloadNetworkImage || startIndex == -1) {
                    if (service.getCurrentPosition() == 0) 0 else service.getCurrentPosition() + 1
                } else {
                    startIndex
                }
                // For example, max 6, start 5 and size 8 give end 8, so items 5 to 7 are
                // considered.
                val effectiveEndIndex = Math.min(ImagePreloadManager.maxPreloadCount() + effectiveStartIndex, size)
                if (effectiveStartIndex <= effectiveEndIndex && effectiveEndIndex <= size) {
                    if (effectiveStartIndex == 0) {
                        // A window starting at 0 stores its end as the pending slide count, which
                        // the delay check compares with the current position.
                        service.setPendingSlideCount(effectiveEndIndex)
                    }
                    val targetList = service.getPreloadItems().subList(effectiveStartIndex, effectiveEndIndex)
                    val filteredList = targetList.filter { item ->
                        item.getState() != PreloadState.LOADED && item.getState() != PreloadState.START
                    }
                    val hasForcePreload = filteredList.any { item ->
                        item.getModelSource() == ImagePreloadType.PRELOAD.getValue()
                    }
                    // full(...) is consulted only when a PRELOAD-source item is in the window, and
                    // decides whether those items are dropped.
                    val needSkipPreloadForWhiteScreen = if (hasForcePreload) {
                        full(
                            WhiteScreenConfigHolder.getConfig().disableOnPreload,
                            DisableOnPreloadExp.getConfig().value,
                            "explore_white_screen_exp"
                        )
                    } else {
                        false
                    }
                    val packedList = filteredList.filter { item ->
                        !(item.getModelSource() == ImagePreloadType.PRELOAD.getValue() && needSkipPreloadForWhiteScreen)
                    }
                    packedList.forEachIndexed { index, item ->
                        val holdBitmap = ImagePreloadManager.CACHE_PRELOAD_TYPES.contains(item.getModelSource())
                        service.getImageCache().log(
                            "preload image, startIndex = ${effectiveStartIndex + index}, aid = ${item.getKey()}, " +
                                    "modelSource = ${item.getModelSource()}, holdBitmap = $holdBitmap, cover = ${item.getImageUrl()}", null
                        )
                        // Setting START before the prefetch makes later passes skip the item and
                        // lets the callback and the cancel path find it.
                        item.setState(PreloadState.START)
                        // ExploreDebugFlag or position 0 gives IMMEDIATE priority; any other
                        // position gives HIGH.
                        val priority = if (ExploreDebugFlag.isEnabled) {
                            Priority.IMMEDIATE
                        } else if (service.getCurrentPosition() == 0) {
                            Priority.IMMEDIATE
                        } else {
                            Priority.HIGH
                        }
                        // When slide-end is disabled, LOADMORE items also get a low-priority photo
                        // preload of their aweme.
                        if (!SlideEndConfigHolder.getConfig().isSlideEndEnable() && item.getModelSource() == ImagePreloadType.LOADMORE.getValue()) {
                            val aweme = item.getAweme()
                            if (aweme != null) {
                                PhotoImagePreloader.preloadImage(aweme, Priority.LOW)
                            }
                        }
                        // The window start plus the index lets the callback log the item's
                        // absolute position.
                        val loadCallback = PreloadLoadCallback(service, item, effectiveStartIndex, index)
                        val fragmentCtx = service.getFragment()?.getContext()
                        val target = ImageLoaderFactory.prefetch(fragmentCtx, item, priority, holdBitmap, loadCallback)
                        // A task is recorded only for a non-null target, so only those prefetches
                        // can be canceled by URL.
                        if (target != null) {
                            val disposable = PendingPreload(item.getImageUrl(), target)
                            service.getPreloadTasks().add(disposable)
                        }
                    }
                }
                return@synchronized
            }
            return@synchronized
        }
        return@synchronized
    }
    TraceLogger.end("ImagePreloadService@a19d.triggerPreloadImage$1")
}
