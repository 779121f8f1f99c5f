/*
 * Keeps the suspended state of AILiveTaskHandler.isPreCheckEnable. On resume it stores the value
 * in result, sets label's sign bit so the callee continues this frame instead of starting over,
 * and calls the method again with this frame as its only argument, between trace begin and end
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.ss.android.ugc.gamora.editor.ailive.AILiveTaskHandler", f = "AILiveTaskHandler.kt", l = 286, m = "isPreCheckEnable")
public final class IsPreCheckEnableContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AILiveTaskHandler taskHandler;

    public IsPreCheckEnableContinuation(AILiveTaskHandler aILiveTaskHandler, Continuation<? super IsPreCheckEnableContinuation> continuation) {
        super((Continuation) continuation);
        this.taskHandler = aILiveTaskHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AILiveTaskHandler@e060.isPreCheckEnable$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object value = this.taskHandler.isPreCheckEnable(this);
        TraceLogger.end("AILiveTaskHandler@e060.isPreCheckEnable$1");
        return value;
    }
}
