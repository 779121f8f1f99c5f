/*
 * Loads remix prepare info for an original item and remix pair and binds its original image to the
 * preview sticker. It reads a shared cache under the cache's own lock first. On a miss it asks the
 * pluggable service and caches a non-null response. The whole run sits inside a trace section.
 */
package app.ui

import com.ss.android.ugc.aweme.framework.services.pluggableSpi
import com.ss.android.ugc.aweme.story.ai.remix.network.GetStoryRemixPostPrepareInfoResponse
import com.ss.android.ugc.aweme.story.ai.remix.network.IStoryRemixPostPrepareInfoService

private const val RATIO = 1.5f

suspend fun loadPrepareInfo(
    holder: StoryRemixStickerHolder,
    sticker: StoryRemixPhotoPreviewSticker,
    originalItemId: String,
    remixId: String
) {
    Trace.beginSection("StoryRemixPhotoPreviewSticker@4720.loadPrepareInfo\$1")
    try {
        var info: GetStoryRemixPostPrepareInfoResponse? = null
        val cache = StoryRemixPrepareInfoCache.cache
        // A blank originalItemId skips the cache read but still goes to the service.
        if (originalItemId.isBlank().not()) {
            synchronized(cache) { info = cache.get(CacheKey(originalItemId, remixId)) }
        }

        if (info == null) {
            // Failures of the request are treated like a missing response
            val fetched = runCatching {
                pluggableSpi(IStoryRemixPostPrepareInfoService::class.java)?.getPrepareInfo(originalItemId, remixId)
            }.getOrNull()
            if (fetched != null) {
                // Only non-null responses are stored, so a failed or empty fetch is tried again on
                // the next call.
                StoryRemixPrepareInfoCache.put(originalItemId, remixId, fetched)
                info = fetched
            }
        }

        // With no original image nothing is bound and the sticker keeps its current content.
        val originalImage = info?.imageInfo?.originalImage
        if (originalImage != null) {
            sticker.bindImage(originalImage, RATIO, PreviewCallbackLambda(holder, sticker))
        }
    } finally {
        // Ends the trace section even when the body throws.
        Trace.endSection("StoryRemixPhotoPreviewSticker@4720.loadPrepareInfo\$1")
    }
}
