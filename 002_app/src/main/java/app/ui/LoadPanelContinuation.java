/*
 * Resumable state for SeriesServiceImpl.loadPanel$suspendImpl. It holds the owning service, the
 * value it resumes with and a label. On resumption it calls that method again with itself, and it
 * brackets the call with trace begin and end marks under one tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl;

@ContinuationMetadata(
        c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesServiceImpl",
        f = "SeriesServiceImpl.kt",
        l = 225,
        m = "loadPanel$suspendImpl"
)
public final class LoadPanelContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final SeriesServiceImpl this$0;

    public LoadPanelContinuation(SeriesServiceImpl seriesServiceImpl, ContinuationHandle<? super LoadPanelContinuation> continuation) {
        super(continuation);
        this.this$0 = seriesServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("SeriesServiceImpl@1551.loadPanel$1");
        this.result = obj;
        // Only the sign bit of label is set and the lower bits are kept, so for example 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // 0L fills the method's own argument, and the call also receives this object with its
        // stored result and label.
        Object loadPanel$suspendImpl = SeriesServiceImpl.loadPanel$suspendImpl(this.this$0, 0L, this);
        TraceLogger.end("SeriesServiceImpl@1551.loadPanel$1");
        return loadPanel$suspendImpl;
    }
}
