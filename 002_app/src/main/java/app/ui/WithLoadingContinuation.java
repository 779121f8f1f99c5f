/*
 * Suspension state for the generic AiCanvasWatermarkedSendPreparer.withLoading. It holds a
 * receiver and the resumed value between suspensions and re-enters withLoading inside a trace
 * section when resumed.
 */
package app.ui;

@CoroutineDebugInfo(c = "com.ss.android.ugc.aweme.im.ai.canvas.share.AiCanvasWatermarkedSendPreparer", f = "AiCanvasWatermarkedSendPreparer.kt", l = {204, 206, 208, 208}, m = "withLoading")
public final class WithLoadingContinuation<T> extends MethodContinuation {
    public int continuationState;
    public Object receiver;
    public Object result;
    public final AiCanvasWatermarkedSendPreparer outer;

    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AiCanvasWatermarkedSendPreparer@24da.withLoading$1");
        this.result = obj;
        this.continuationState |= Integer.MIN_VALUE;
        // The continuation is the second argument here, between two nulls, unlike the other
        // re-entry calls, where it comes last.
        Object withLoading = this.outer.withLoading(null, this, null);
        TraceLogger.end("AiCanvasWatermarkedSendPreparer@24da.withLoading$1");
        return withLoading;
    }

    public WithLoadingContinuation(AiCanvasWatermarkedSendPreparer aiCanvasWatermarkedSendPreparer, SuspendContinuation<? super WithLoadingContinuation> continuation) {
        super((SuspendContinuation) continuation);
        this.outer = aiCanvasWatermarkedSendPreparer;
    }
}
