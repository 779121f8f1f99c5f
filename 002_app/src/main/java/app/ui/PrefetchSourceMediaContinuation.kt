/*
 * Prefetches forwarded media and records the outcome under mapKey in ImportListBuilder. It
 * collects the source-media flow when the media has source media, and otherwise the local-media
 * flow when no local media is set. Any thrown error, or any URL left uncached, marks the key
 * FAILED. The key's job entry is then removed.
 */
package app.ui

import com.ss.android.ugc.aweme.creative.model.forward.ForwardMedia

suspend fun prefetchSourceMedia(
    mapKey: String,
    sourceUrls: List<String>,
    media: ForwardMedia
) {
    TraceLogger.begin("ForwardOnThisDayEnvironment@5609.prefetchSourceMedia\$1")
    var error: Throwable? = null

    try {
        if (ForwardMediaUtils.hasSourceMedia(media)) {
            FlowUtils.flow(SourceMediaFlowBlock(media, null)).collect(SourceMediaCollector.INSTANCE)
        } else if (media.localMedia == null) {
            FlowUtils.flow(LocalMediaFlowBlock(media, null)).collect(LocalMediaCollector.INSTANCE)
        }
    } catch (t: Throwable) {
        error = t
    }

    val allCached = error == null && ImportListBuilder.isAllCached(sourceUrls)
    val status = if (allCached) PrefetchStatus.DONE else PrefetchStatus.FAILED

    // The status is stored before the job entry is removed.
    ImportListBuilder.prefetchStatus.put(mapKey, status)
    ImportListBuilder.prefetchJobs.remove(mapKey)

    TraceLogger.end("ForwardOnThisDayEnvironment@5609.prefetchSourceMedia\$1")
}
