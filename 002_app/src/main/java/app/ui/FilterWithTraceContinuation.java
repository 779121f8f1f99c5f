/*
 * Suspension state for TracingFilterChain.applyTraced. Between suspensions it holds the stage loop
 * position, the current and input asset lists, the input size and a start time. invokeSuspend
 * stores the resumed value and calls applyTraced again with this object.
 */
package app.ui;

@CoroutineDebugInfo(className = "com.ss.android.ugc.aweme.autopick.component.filter.TracingFilterChain", fileName = "TracingFilterChain.kt", lines = {
        58, 60 }, methodName = "filterWithTrace")
public final class FilterWithTraceContinuation extends ContinuationImpl {
    public Object assets;
    public FilterContext context;
    public int index;
    public int inputSize;
    public int label;
    public Object result;
    public final TracingFilterChain owner;
    public FilterStage stage;
    public Object stageResult;
    public long startTime;
    public Object tracedAssets;
    public Object inputAssets;

    public FilterWithTraceContinuation(TracingFilterChain tracingFilterChain,
            Continuation<? super FilterWithTraceContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = tracingFilterChain;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("TracingFilterChain@f11d.filterWithTrace$1");
        this.result = obj;
        // The sign bit on label follows the Kotlin resume convention. The null list and context
        // arguments are passed because the loop state travels in this object's fields.
        this.label |= Integer.MIN_VALUE;
        Object applyTraced = this.owner.applyTraced(null, null, this);
        TraceLogger.exit("TracingFilterChain@f11d.filterWithTrace$1");
        return applyTraced;
    }
}
