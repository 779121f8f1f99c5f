/*
 * Coroutine frame for GenAiTaskServiceImpl.getQuota. Each time an awaited step finishes,
 * invokeSuspend saves that step's outcome in result and hands this frame back to getQuota, which
 * reads label to jump to the matching continuation point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.genaifoundation.bridge.DefaultGenAIBridge", f = "DefaultGenAIBridge.kt", l = {464, 479, 494}, m = "getQuota")
public final class GetQuotaContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GenAiTaskServiceImpl owner;

    public GetQuotaContinuation(GenAiTaskServiceImpl genAiTaskServiceImpl, Continuation<? super GetQuotaContinuation> continuation) {
        super(continuation);
        this.owner = genAiTaskServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultGenAIBridge@a8d8.getQuota$1");
        this.result = obj;
        // The sign bit tells getQuota that this is a resumption rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object objA = this.owner.getQuota(null, this);
        TraceLogger.end("DefaultGenAIBridge@a8d8.getQuota$1");
        return objA;
    }
}
