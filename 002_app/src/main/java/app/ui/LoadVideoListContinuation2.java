/*
 * Continuation object for SeriesPlayNextImpl.loadVideoList. The label field holds the resume
 * point, result holds the value delivered on resumption, and the J$ and L$ fields hold values kept
 * across suspension. invokeSuspend re-enters loadVideoList with this object as its continuation.
 */
package app.ui;

@SuspendDebugInfo(c = "com.ss.android.ugc.aweme.series.common.serviceimpl.SeriesPlayNextImpl", f = "SeriesPlayNextImpl.kt", l = 109, m = "loadVideoList")
/* compiled from: SeriesPlayNextImpl.kt */
public final class LoadVideoListContinuation2 extends ContinuationImpl {
    public long J$0;
    public long J$1;
    public Object L$0;
    public Object L$1;
    public int label;
    public final SeriesPlayNextImpl owner;
    public Object result;

    public LoadVideoListContinuation2(SeriesPlayNextImpl seriesPlayNextImpl, Continuation<? super LoadVideoListContinuation2> continuation) {
        this.owner = seriesPlayNextImpl;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The trace begin and end calls bracket the re-entry, so its duration is recorded under
        // this name.
        TraceLogger.begin("SeriesPlayNextImpl@3d7d.loadVideoList$1");
        this.result = obj;
        // Under the Kotlin coroutine convention, setting the sign bit of label marks this
        // continuation as resumed, so the suspend method continues from stored state rather than
        // starting afresh.
        this.label |= Integer.MIN_VALUE;
        Object loadVideoList = this.owner.loadVideoList(null, 0L, this);
        TraceLogger.end("SeriesPlayNextImpl@3d7d.loadVideoList$1");
        return loadVideoList;
    }
}
