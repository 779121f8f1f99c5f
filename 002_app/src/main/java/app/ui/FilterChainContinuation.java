/*
 * Suspension state for FilterChain.filter. Its fields keep the context, current stage, index,
 * asset list and stage result between suspensions. invokeSuspend stores the resumed value and
 * re-enters filter with this object.
 */
package app.ui;

@CoroutineDebugInfo(className = "com.ss.android.ugc.aweme.autopick.component.filter.FilterChain", fileName = "AssetFilter.kt", lines = {
        125, 127
}, methodName = "filter")
public final class FilterChainContinuation extends ContinuationImpl {

    public final FilterChain owner;
    public FilterContext context;
    public FilterStage stage;
    public int index;
    public Object assets;
    public Object stageResult;

    public int label;
    public Object result;

    public FilterChainContinuation(FilterChain filterChain, Continuation<? super FilterChainContinuation> continuation) {
        super((Continuation) continuation);
        this.owner = filterChain;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("FilterChain@7194.filter$1");
        this.result = obj;
        // Setting label's sign bit follows the Kotlin coroutine resume convention, marking the
        // call to filter as a resume of this object rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        Object filter = this.owner.filter(null, null, this);
        TraceLogger.exit("FilterChain@7194.filter$1");
        return filter;
    }
}
