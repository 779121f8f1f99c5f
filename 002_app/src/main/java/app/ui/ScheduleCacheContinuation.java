/*
 * Frame for a suspended LiveConfigHelper.scheduleRequestWithCache call. Resuming stores the
 * delivered value in lastResult, sets the sign bit of stateFlags and calls
 * scheduleRequestWithCache on helper with this frame as its only argument, returning that result
 * between matching trace begin and end calls.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.android.livesdk.broadcast.video.LiveCoreAsyncUtil", f = "LiveCoreAsyncUtil.kt", l = {215}, m = "scheduleRequestWithCache")
public final class ScheduleCacheContinuation extends ContinuationImpl {
    public Object lastResult;
    public int stateFlags;
    public final LiveConfigHelper helper;

    public ScheduleCacheContinuation(LiveConfigHelper helper, Continuation<? super ScheduleCacheContinuation> continuation) {
        this.helper = helper;
        super((Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("LiveCoreAsyncUtil@ff8a.scheduleRequestWithCache$1");
        this.lastResult = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        Object scheduleRequestWithCache = this.helper.scheduleRequestWithCache(this);
        TraceLogger.end("LiveCoreAsyncUtil@ff8a.scheduleRequestWithCache$1");
        return scheduleRequestWithCache;
    }
}
