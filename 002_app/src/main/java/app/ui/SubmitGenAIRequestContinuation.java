/*
 * Coroutine frame for GenAiTaskServiceImpl.submitGenAIRequest, which suspends at several points.
 * Besides result and label, it carries the method's live locals across suspensions. invokeSuspend
 * records the resumed value and re-enters the method with this frame.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.genaifoundation.bridge.DefaultGenAIBridge", f = "DefaultGenAIBridge.kt", l = {280, 283, 284, 300, 304, 305, 307, 308}, m = "submitGenAIRequest")
public final class SubmitGenAIRequestContinuation extends ContinuationImpl {
    // These four slots and taskIdentity hold locals that submitGenAIRequest saves before
    // suspending and restores on re-entry; that method alone decides what goes in each.
    public Object firstLocal;
    public Object secondLocal;
    public Object thirdLocal;
    public Object fourthLocal;
    public TaskIdentity taskIdentity;

    public Object result;
    public int label;
    public final GenAiTaskServiceImpl owner;

    public SubmitGenAIRequestContinuation(GenAiTaskServiceImpl genAiTaskServiceImpl, Continuation<? super SubmitGenAIRequestContinuation> continuation) {
        super(continuation);
        this.owner = genAiTaskServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultGenAIBridge@a8d8.submitGenAIRequest$1");
        this.result = obj;
        // The sign bit tells submitGenAIRequest to resume from label instead of starting again.
        this.label |= Integer.MIN_VALUE;
        Object objA = this.owner.submitGenAIRequest(null, null, null, this);
        TraceLogger.end("DefaultGenAIBridge@a8d8.submitGenAIRequest$1");
        return objA;
    }
}
