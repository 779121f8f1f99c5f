package app.ui;

// Continuation state handler for single value flow collection
@CoroutineMetadata(l = 57, m = "single", c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt")
public final class SingleContinuation<T> extends ContinuationImpl {

    public ObjectRef holder;  // Reference holder for the collected value
    public Object result;
    public int resultState;

    public SingleContinuation(Continuation<? super SingleContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Store result and mark as resumed
        this.result = obj;
        // Setting the sign bit of resultState marks this call as a resume, so FlowUtils.single
        // continues from the fields saved in this object.
        this.resultState |= Integer.MIN_VALUE;
        // Delegate back to flow utility with this continuation
        return FlowUtils.single(null, this);
    }
}
