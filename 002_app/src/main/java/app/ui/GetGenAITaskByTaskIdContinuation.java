/*
 * Resume frame for GenAiTaskServiceImpl.getGenAITaskByTaskId. invokeSuspend stores the value the
 * awaited step produced in result, flags label as resuming, and calls the method again with this
 * frame, so execution continues after the suspension point recorded in label.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.genaifoundation.bridge.DefaultGenAIBridge", f = "DefaultGenAIBridge.kt", l = 103, m = "getGenAITaskByTaskId")
public final class GetGenAITaskByTaskIdContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final GenAiTaskServiceImpl owner;

    public GetGenAITaskByTaskIdContinuation(GenAiTaskServiceImpl genAiTaskServiceImpl, Continuation<? super GetGenAITaskByTaskIdContinuation> continuation) {
        super(continuation);
        this.owner = genAiTaskServiceImpl;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The begin and end calls bracket the resumed call in one trace section named for this
        // frame.
        TraceLogger.begin("DefaultGenAIBridge@a8d8.getGenAITaskByTaskId$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object genAITaskByTaskId = this.owner.getGenAITaskByTaskId(null, this);
        TraceLogger.end("DefaultGenAIBridge@a8d8.getGenAITaskByTaskId$1");
        return genAITaskByTaskId;
    }
}
