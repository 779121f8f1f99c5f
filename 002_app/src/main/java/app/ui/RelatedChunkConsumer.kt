/*
 * Consumes each raw ApiResult2 from the chunked related-feed call and hands it to a
 * RelatedChunkObserver that shares the subject, trace counter and result holder.
 */
package app.ui

import com.ss.android.ugc.aweme.explore.data.ExploreRelatedAwemeList
import kotlin.jvm.internal.AwS408S0200000_12_I1
import kotlin.jvm.internal.Ref

class RelatedChunkConsumer<T>(
    val requestContext: RelatedQueryContext,
    val subject: PublishSubject<ExploreRelatedAwemeList>,
    val requestTrace: Ref.IntRef,
    val resultRef: Ref.ObjectRef<ExploreRelatedAwemeList>
) : Consumer2<T> {

    override fun accept(item: T) {
        Tracer.beginSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryRelatedExploreAwemeListByChunk\$4")
        val result = item as ApiResult2
        try {
            result.observe(RelatedChunkObserver(requestContext, subject, requestTrace, resultRef))
        } catch (e: Throwable) {
            // On failure, any partial list already gathered is marked as no longer loading and
            // emitted before the error, so subscribers keep the chunks received so far.
            resultRef.element?.chunkLoading = false
            val lambda = AwS408S0200000_12_I1(requestTrace, e, 9)
            ExploreLogger.log("ExploreRelatedChunk_log", lambda)
            resultRef.element?.let { subject.onNext(it) }
            subject.onError(e)
        }
        Tracer.endSection("ExploreFeedApi\$RealExploreFeedApiService@f4c.queryRelatedExploreAwemeListByChunk\$4")
    }
}
