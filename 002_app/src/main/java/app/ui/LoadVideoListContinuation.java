/*
 * Resumable state for SeriesServiceImpl.loadVideoListOpt$suspendImpl. It holds the owning service,
 * a service slot, the value it resumes with and a label. When resumed it calls that method again
 * with itself, wrapped in trace begin and end marks that share one tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl",
        f = "SeriesServiceImpl.kt",
        l = 196,
        m = "loadVideoListOpt$suspendImpl"
)
public final class LoadVideoListContinuation extends ContinuationBase {
    /**
     * This class itself never sets or reads this service slot.
     */
    public SeriesServiceImpl L$0;
    public Object result;
    public int label;
    public final SeriesServiceImpl this$0;

    public LoadVideoListContinuation(SeriesServiceImpl seriesServiceImpl, ContinuationHandle<? super LoadVideoListContinuation> continuation) {
        super(continuation);
        this.this$0 = seriesServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesServiceImpl@1551.loadVideoListOpt$1");
        this.result = obj;
        // Only the sign bit of label is set, so for example 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        // All eight arguments are passed as null, and only this object supplies the stored result
        // and label.
        Object loadVideoListOpt$suspendImpl = SeriesServiceImpl.loadVideoListOpt$suspendImpl(this.this$0, null, null, null, null, null, null, null, null, this);
        TraceLogger.end("SeriesServiceImpl@1551.loadVideoListOpt$1");
        return loadVideoListOpt$suspendImpl;
    }
}
