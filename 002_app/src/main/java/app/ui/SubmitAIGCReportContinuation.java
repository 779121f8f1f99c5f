/*
 * Coroutine frame for GenAiTaskServiceImpl.submitAIGCReport. invokeSuspend runs when the awaited
 * report call completes. It stores that outcome in result, marks label as resuming, and re-enters
 * submitAIGCReport with this frame so the method finishes from its saved point.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.genaifoundation.bridge.DefaultGenAIBridge", f = "DefaultGenAIBridge.kt", l = 532, m = "submitAIGCReport")
public final class SubmitAIGCReportContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GenAiTaskServiceImpl owner;

    public SubmitAIGCReportContinuation(GenAiTaskServiceImpl genAiTaskServiceImpl, Continuation<? super SubmitAIGCReportContinuation> continuation) {
        super(continuation);
        this.owner = genAiTaskServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultGenAIBridge@a8d8.submitAIGCReport$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object objA = this.owner.submitAIGCReport(null, this);
        TraceLogger.end("DefaultGenAIBridge@a8d8.submitAIGCReport$1");
        return objA;
    }
}
