/*
 * Resumes the emit method of an OverallStatusMapCollector, the collector that OverallStatusFlow
 * wraps around its source. invokeSuspend saves the incoming value in result, sets the top bit of
 * label, and calls emit with a null value and this continuation.
 */
package app.ui;

/** observeOverallStatusByCreationId 中 map 流 emit 的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftTools.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftTools$observeOverallStatusByCreationId$$inlined$map$1$2", m = "emit", l = 223)
public final class ObserveOverallStatusMapContinuation extends StateMachineContinuation {
    public int label;

    public Object result;
    /**
     * Final and set once in the constructor; here the owner being resumed is a collector, not a
     * tools or service object.
     */
    public final OverallStatusMapCollector collector;

    public ObserveOverallStatusMapContinuation(OverallStatusMapCollector overallStatusMapCollector, ContinuationHandle continuation) {
        super(continuation);
        this.collector = overallStatusMapCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.observeOverallStatusByCreationId$$inlined$map$1$2$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        Object objEmit = collector.emit(null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.observeOverallStatusByCreationId$$inlined$map$1$2$1");
        return objEmit;
    }
}
