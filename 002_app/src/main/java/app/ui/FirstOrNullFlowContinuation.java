package app.ui;

// Continuation state for flow-to-first value conversion with null handling
@CoroutineMetadata(l = 183, m = "firstOrNull", c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt")
public final class FirstOrNullFlowContinuation<T> extends ContinuationImpl {

    public ObjectRef holder;  // Reference to store collected first value
    public FirstOrNullCollector collector;
    public Object result;
    public int resultState;

    public FirstOrNullFlowContinuation(Continuation<? super FirstOrNullFlowContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Save result and mark as resumed
        this.result = obj;
        // Setting the sign bit of resultState marks this call as a resume, so
        // FlowUtils.firstOrNullOf continues from the holder and collector saved here.
        this.resultState |= Integer.MIN_VALUE;
        return FlowUtils.firstOrNullOf(null, this, null);
    }
}
