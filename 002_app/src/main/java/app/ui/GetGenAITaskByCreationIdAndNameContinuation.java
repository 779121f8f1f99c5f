/*
 * Coroutine frame for GenAiTaskServiceImpl.getGenAITaskByCreationIdAndName. When that suspend
 * method suspends, it keeps its progress in label and result. When the awaited call completes, the
 * runtime calls invokeSuspend, which re-enters the method with this frame so it continues where it
 * stopped.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.genaifoundation.bridge.DefaultGenAIBridge", f = "DefaultGenAIBridge.kt", l = 147, m = "getGenAITaskByCreationIdAndName")
public final class GetGenAITaskByCreationIdAndNameContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GenAiTaskServiceImpl owner;

    public GetGenAITaskByCreationIdAndNameContinuation(GenAiTaskServiceImpl genAiTaskServiceImpl, Continuation<? super GetGenAITaskByCreationIdAndNameContinuation> continuation) {
        super(continuation);
        this.owner = genAiTaskServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("DefaultGenAIBridge@a8d8.getGenAITaskByCreationIdAndName$1");
        this.result = obj;
        // Setting the sign bit marks this call as a resumption. The owner's method clears the bit
        // and reuses this frame instead of allocating a new one.
        this.label |= Integer.MIN_VALUE;
        Object genAITaskByCreationIdAndName = this.owner.getGenAITaskByCreationIdAndName(null, null, this);
        TraceLogger.end("DefaultGenAIBridge@a8d8.getGenAITaskByCreationIdAndName$1");
        return genAITaskByCreationIdAndName;
    }
}
