package app.ui;

// Continuation that wraps FlowUtils.firstOrNull call with flow combinator state
@CoroutineMetadata(l = 183, m = "firstOrNull", c = "kotlinx.coroutines.flow.FlowKt__ReduceKt", f = "Reduce.kt")
public final class FirstOrNullContinuation<T> extends ContinuationImpl {

    public ObjectRef holder;
    public FirstValueCollector collector;
    public Object result;
    public int resultState;

    public FirstOrNullContinuation(Continuation<? super FirstOrNullContinuation> continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Mark state and delegate to FlowUtils.firstOrNull
        this.result = obj;
        // Setting the sign bit of resultState marks this call as a resume, so
        // FlowUtils.firstOrNull continues from the fields saved in this object.
        this.resultState |= Integer.MIN_VALUE;
        return FlowUtils.firstOrNull(null, this);
    }
}
