package app.ui;

// Continuation state for last value in flow operation
@CoroutineMetadata(l = 167, m = "lastOrNull", c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt")
public final class LastOrNullContinuation<T> extends ContinuationImpl {

    public ObjectRef holder;  // Reference holder for collected value
    public Object result;
    public int resultState;

    public LastOrNullContinuation(Continuation<? super LastOrNullContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store result and mark as resumed
        this.result = obj;
        // Setting the sign bit of resultState marks this call as a resume, so FlowUtils.lastOrNull
        // continues from the fields saved in this object.
        this.resultState |= Integer.MIN_VALUE;
        // Delegate to FlowUtils.lastOrNull
        return FlowUtils.lastOrNull(null, this);
    }
}
