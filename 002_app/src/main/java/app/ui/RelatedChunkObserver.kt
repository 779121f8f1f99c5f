/*
 * Gathers the chunks of a streamed related list into listRef and republishes the running list on
 * the subject after each chunk. chunkLoading stays true while chunks arrive and is cleared on
 * completion or failure. In both cases the last list is sent once more before the terminal signal.
 * stats records the first chunk's latency.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreRelatedAwemeList
import kotlin.jvm.internal.AwS256S0300000_34_I1

class RelatedChunkObserver(
    val stats: RelatedChunkStats,
    val subject: FilterSubject<ExploreRelatedAwemeList>,
    val chunkCount: IntRef,
    val listRef: ObjectRef<ExploreRelatedAwemeList>
) : ChunkSubscriber {
    override fun onComplete() {
        val list = listRef.element
        list?.chunkLoading = false
        if (list != null) {
            subject.onNext(list)
        }
        subject.onComplete()
    }

    override fun onFailed(it: Throwable?) {
        listRef.element?.chunkLoading = false
        val log = AwS256S0300000_34_I1(listRef, chunkCount, it, 3)
        CacheErrorReporter.report("ExploreRelatedChunk_log", log)
        listRef.element?.let { list -> subject.onNext(list) }
        // A null error is replaced so the subject always gets a Throwable.
        subject.onError(it ?: Throwable("related chunk error"))
    }

    override fun onNext(value: Any?) {
        val list = value as ExploreRelatedAwemeList?
        chunkCount.element++
        // 遍历各关联列表的大小（结果未使用）
        for (aweme in list?.relatedAwemes.orEmpty()) {
            aweme.awemeList.orEmpty().size
        }
        // On the first chunk listRef is empty, so the chunk is merged with itself.
        val merged = (listRef.element ?: list)?.merge(list)
        listRef.element = merged
        val finalList = listRef.element?.also { it.chunkLoading = true } ?: (list ?: ExploreRelatedAwemeList())
        val requestId = finalList.requestId
        // Only the first chunk sets firstChunkCost; an empty requestId leaves firstRequestId
        // unset.
        if (stats.firstChunkCost == null) {
            stats.firstChunkCost = System.currentTimeMillis() - stats.startTime
            if (requestId.isNotEmpty()) {
                stats.firstRequestId = requestId
            }
        }
        subject.onNext(finalList)
    }
}
