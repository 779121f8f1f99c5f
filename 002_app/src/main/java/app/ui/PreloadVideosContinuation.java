/*
 * Resumable state for SeriesServiceImpl.preloadVideos$suspendImpl. It holds the owning service, a
 * long slot, an object slot, the value it resumes with and a label. When resumed it calls that
 * method again with itself, wrapped in trace begin and end marks that share one tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl",
        f = "SeriesServiceImpl.kt",
        l = 239,
        m = "preloadVideos$suspendImpl"
)
public final class PreloadVideosContinuation extends ContinuationBase {
    public long J$0;
    public Object L$0;
    public Object result;
    public int label;
    public final SeriesServiceImpl this$0;

    public PreloadVideosContinuation(SeriesServiceImpl seriesServiceImpl, ContinuationHandle<? super PreloadVideosContinuation> continuation) {
        super(continuation);
        this.this$0 = seriesServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesServiceImpl@1551.preloadVideos$1");
        this.result = obj;
        // Only the sign bit of label is set, so for example 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // false, null and 0L fill the method's arguments, and this object supplies the stored
        // result and label.
        Object preloadVideos$suspendImpl = SeriesServiceImpl.preloadVideos$suspendImpl(this.this$0, false, null, 0L, this);
        TraceLogger.end("SeriesServiceImpl@1551.preloadVideos$1");
        return preloadVideos$suspendImpl;
    }
}
