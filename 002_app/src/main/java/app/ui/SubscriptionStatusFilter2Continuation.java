/*
 * Holds the suspended state for a filtering collector that passes values on to an upstream status
 * flow. On resume it stores the result, marks the label, and calls upstream.emit again with itself
 * inside a trace span.
 */
package app.ui;

public final class SubscriptionStatusFilter2Continuation extends ContinuationImpl {
    public Object value;
    public int label;
    public final SubscriptionStatusFlowAlt upstream;

    public SubscriptionStatusFilter2Continuation(SubscriptionStatusFlowAlt flow, Continuation continuation) {
        super(continuation);
        this.upstream = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("SubscriptionStatusFlow@6cb9.collectIn$$inlined$filter$2$2$1");
        this.value = result;
        // Setting the sign bit of label tells emit that this call is a resume, not a fresh call.
        this.label |= Integer.MIN_VALUE;
        Object emitResult = this.upstream.emit(null, this);
        TraceLogger.end("SubscriptionStatusFlow@6cb9.collectIn$$inlined$filter$2$2$1");
        return emitResult;
    }
}
