/*
 * Holds the suspended state for emitting mapped values into an upstream flow. On resume it stores
 * the result, marks the label, and calls upstream.emit again with itself, all inside a trace span.
 */
package app.ui;

public final class SmbStateMapContinuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final SmbStateFlow upstream;

    public SmbStateMapContinuation(SmbStateFlow flow, Continuation continuation) {
        super(continuation);
        this.upstream = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SmbStateServiceImpl@d96b.special$$inlined$map$1$2$1");
        this.value = result;
        // Setting the sign bit of label tells emit that it is being resumed, not called fresh, as
        // the coroutine state machine expects.
        this.label |= Integer.MIN_VALUE;
        Object emitResult = this.upstream.emit(null, this);
        TraceLogger.end("SmbStateServiceImpl@d96b.special$$inlined$map$1$2$1");
        return emitResult;
    }
}
