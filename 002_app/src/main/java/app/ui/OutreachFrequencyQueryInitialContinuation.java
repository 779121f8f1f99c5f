/*
 * Continuation for the suspending OutreachFrequencyDbAdapter.queryInitialData. On resumption it
 * records the incoming result and calls that method again with itself, wrapped in a trace span.
 */
package app.ui;

public final class OutreachFrequencyQueryInitialContinuation extends ContinuationImpl {
    /**
     * The state-machine label; its sign bit flags a resumption.
     */
    public int label;
    public Object result;
    public final OutreachFrequencyDbAdapter this$0;

    public OutreachFrequencyQueryInitialContinuation(OutreachFrequencyDbAdapter adapter, Continuation<? super OutreachFrequencyQueryInitialContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = adapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("OutreachFrequencyDbAdapter@8ed0.queryInitial$1");
        this.result = obj;
        // Setting the sign bit tells queryInitialData, by Kotlin's suspend-function convention,
        // that it is resuming this continuation rather than starting afresh.
        this.label |= Integer.MIN_VALUE;
        // A null first argument is passed because the state needed to resume lives in this
        // continuation.
        Object queryInitial = this.this$0.queryInitialData(null, this);
        TraceLogger.end("OutreachFrequencyDbAdapter@8ed0.queryInitial$1");
        return queryInitial;
    }
}
