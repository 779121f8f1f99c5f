/*
 * Suspension state for FilterPipelineComponent.applyL2SecondaryFilter; resuming stores the result,
 * sets label's sign bit and calls the method again with this object.
 */
package app.ui;

@CoroutineDebugInfo(className = "com.ss.android.ugc.aweme.autopick.component.filter.FilterPipelineComponent", fileName = "FilterPipelineComponent.kt", lines = { 108, 113 }, methodName = "applyL2SecondaryFilter")
public final class L2SecondaryFilterContinuation extends ContinuationImpl {
    // An int kept across suspension; the re-entry call itself always passes null and false.
    public int savedFlag;
    public Object result;
    public int label;
    public final FilterPipelineComponent pipeline;

    public L2SecondaryFilterContinuation(FilterPipelineComponent filterPipelineComponent,
            Continuation<? super L2SecondaryFilterContinuation> continuation) {
        super((Continuation) continuation);
        this.pipeline = filterPipelineComponent;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("FilterPipelineComponent@7672.applyL2SecondaryFilter$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object applyL2SecondaryFilter = this.pipeline.applyL2SecondaryFilter(null, false, this);
        TraceLogger.exit("FilterPipelineComponent@7672.applyL2SecondaryFilter$1");
        return applyL2SecondaryFilter;
    }
}
