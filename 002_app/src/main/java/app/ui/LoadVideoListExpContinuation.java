/*
 * Continuation object for SeriesPlayNextImpl.loadVideoListInternalExp. The label field records the
 * resume point, L$0 and L$1 keep a PlayNextContext and an Aweme across suspension, and result
 * holds the resumed value. invokeSuspend calls the method again with this object as its
 * continuation.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.model.Aweme;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesPlayNextImpl", f = "SeriesPlayNextImpl.kt", l = 197, m = "loadVideoListInternalExp")
/* compiled from: SeriesPlayNextImpl.kt */
public final class LoadVideoListExpContinuation extends ContinuationImpl {
    public PlayNextContext L$0;
    public Aweme L$1;
    public int label;
    public final SeriesPlayNextImpl owner;
    public Object result;

    public LoadVideoListExpContinuation(SeriesPlayNextImpl seriesPlayNextImpl, Continuation<? super LoadVideoListExpContinuation> continuation) {
        this.owner = seriesPlayNextImpl;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Begin and end tracing wrap the re-entered call so its time is attributed to this name.
        TraceLogger.begin("SeriesPlayNextImpl@3d7d.loadVideoListInternalExp$1");
        this.result = obj;
        // Under the Kotlin coroutine convention, setting the sign bit of label marks the state as
        // resumed before the method is re-entered with zero and null arguments.
        this.label |= Integer.MIN_VALUE;
        Object loadResult = this.owner.loadVideoListInternalExp(0L, 0L, null, null, this);
        TraceLogger.end("SeriesPlayNextImpl@3d7d.loadVideoListInternalExp$1");
        return loadResult;
    }
}
