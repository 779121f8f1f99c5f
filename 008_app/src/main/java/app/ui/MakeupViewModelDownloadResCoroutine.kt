package app.ui

import com.bytedance.effectcreatormobile.creatortiktok.makeup.MakeupViewModel
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Coroutine body of `MakeupViewModel.downloadResIfNeed`: logs the request and, for an
 * [AssetItem4] whose download status is not 2, that is not local and has a download url,
 * fetches its resource and waits for the result. With [shouldReport] the fetch goes
 * through [EffectFetchCallback3] with its start time, otherwise through [EffectResultCallback].
 */
suspend fun MakeupViewModelDownloadResCoroutine(
    item: ResourceItem4,
    shouldReport: Boolean,
    fragment: MakeupViewModel
) {
    TraceLogger.beginSection("MakeupViewModel@3113.downloadResIfNeed\$2")
    // Items with status 2 are skipped; any other status may download.
    val fromCache = 2
    Logger15.info(
        "MakeupViewModel",
        StringBuilderUtils.release(
            StringBuilderUtils.obtain().append("downloadResIfNeed: ").append(item)
                .append(", shouldReport: ").append(shouldReport)
        )
    )
    // The when must be exhaustive, so a new ResourceItem4 subtype will not compile until handled
    // here.
    val downloadStatus: Int = when (item) {
        is ColorItem -> item.downloadStatus
        is AssetItem4 -> item.downloadStatus
    }
    // A ColorItem is never fetched, whatever its status.
    if (downloadStatus != fromCache && item is AssetItem4) {
        // Local items and an empty url skip the fetch.
        if (!item.isLocal && item.downloadUrl.length > 0) {
            if (shouldReport) {
                val resId = item.resourceId()
                // Suspends until the callback resumes c.
                suspendCancellableCoroutine<Unit> { c ->
                    val reporter = RequestHolderProvider.get()
                    // Taken just before fetch, so the elapsed time covers only the fetch.
                    val startTime = System.currentTimeMillis()
                    EffectRemoteFetcherProvider.getInstance().fetch(EffectFetchCallback3(reporter, startTime, c), resId)
                }
            } else {
                val resId = item.resourceId()
                suspendCancellableCoroutine<Unit> { c ->
                    EffectRemoteFetcherProvider.getInstance().fetch(EffectResultCallback(c), resId)
                }
            }
        }
    }
    TraceLogger.endSection("MakeupViewModel@3113.downloadResIfNeed\$2")
}
