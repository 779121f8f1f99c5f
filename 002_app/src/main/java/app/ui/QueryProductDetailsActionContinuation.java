/*
 * Resumption object for the product-details perform step. invokeSuspend keeps the resumed value in
 * data, sets label's sign bit, and calls step.execute with a null input and itself as the
 * continuation, all inside a trace section.
 */
package app.ui;

@DebugMetadata(
        c = "com.bytedance.iap.core.query.action.QueryProductDetailsAction"
        , f = "QueryProductDetailsAction.kt", l = {39}, m = "perform"
)
public final class QueryProductDetailsActionContinuation extends ContinuationImpl {
    public Object data;

    public int label;

    public final QueryResultStep step;

    public long startTime;

    public ProductQueryResult result;

    public QueryResultStep queryStep;

    public QueryProductDetailsActionContinuation(
            QueryResultStep step, Continuation<? super QueryProductDetailsActionContinuation> completion
    ) {
        super(completion);
        this.step = step;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("QueryProductDetailsAction@9e96.perform$1");
        // The parameter named result shadows the ProductQueryResult field of the same name; only
        // data is written here.
        data = result;
        label |= 0x80000000;
        result = step.execute(null, this);
        TraceLogger.end("QueryProductDetailsAction@9e96.perform$1");
        return result;
    }
}
