/*
 * Resumption state for BaseEngine.process. L$0 and L$1 keep values across suspension, label tracks
 * the resume point, and invokeSuspend re-enters process$suspendImpl with itself inside trace
 * markers.
 */
package app.ui;

@DebugMetadata(c = "com.bytedance.iap.arch.BaseEngine", f = "BaseEngine.kt", l = {35, 37, 45}, m = "process$suspendImpl")
public final class ProcessContinuation<IN, OUT, ERR> extends ContinuationImpl {
    public BaseEngine L$0;
    public Object L$1;
    public int label;
    public final BaseEngine<IN, OUT, ERR> owner;
    public Object result;

    public ProcessContinuation(BaseEngine<IN, OUT, ERR> baseEngine, Continuation<? super ProcessContinuation> completion) {
        super((Continuation) completion);
        this.owner = baseEngine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("BaseEngine@87d9.process$1");
        this.result = obj;
        // Setting the sign bit marks this as a resume rather than a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object processResult = BaseEngine.process$suspendImpl(this.owner, null, this);
        TraceLogger.end("BaseEngine@87d9.process$1");
        return processResult;
    }
}
