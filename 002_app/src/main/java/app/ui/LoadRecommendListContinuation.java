/*
 * Resumable state for SeriesServiceImpl.loadRecommendList$suspendImpl. It holds the owning
 * service, the value it resumes with and a label. When resumed it calls that method again with
 * itself as the continuation, wrapped in trace begin and end marks that share one tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl",
        f = "SeriesServiceImpl.kt",
        l = 217,
        m = "loadRecommendList$suspendImpl"
)
public final class LoadRecommendListContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SeriesServiceImpl this$0;

    public LoadRecommendListContinuation(SeriesServiceImpl seriesServiceImpl, ContinuationHandle<? super LoadRecommendListContinuation> continuation) {
        super(continuation);
        this.this$0 = seriesServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesServiceImpl@1551.loadRecommendList$1");
        this.result = obj;
        // Only the sign bit of label is set and the lower bits are kept, so for example 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // 0L fills the method's own argument, and this object carries the stored result and label
        // into the call.
        Object loadRecommendList$suspendImpl = SeriesServiceImpl.loadRecommendList$suspendImpl(this.this$0, 0L, this);
        TraceLogger.end("SeriesServiceImpl@1551.loadRecommendList$1");
        return loadRecommendList$suspendImpl;
    }
}
