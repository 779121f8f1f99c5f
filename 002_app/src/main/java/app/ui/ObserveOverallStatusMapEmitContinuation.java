/*
 * Resumes MultiCaseFlowCollector.emit after it suspends. invokeSuspend records the value passed
 * in, sets the sign bit of label, and calls emit again with a null item and this object.
 */
package app.ui;

import Y.MultiCaseFlowCollector;

/** observeOverallStatusByCreationId 内 lambda 中 map 流 emit 的续体。 */
@CoroutineDebugInfo(f = "AIGCArchNewFrameworkDraftTools.kt", c = "com.ss.android.ugc.aweme.tools.draft.draftbox.utils.aigc.AIGCArchNewFrameworkDraftTools$observeOverallStatusByCreationId$lambda$15$$inlined$map$1$2", m = "emit", l = 223)
public final class ObserveOverallStatusMapEmitContinuation extends StateMachineContinuation {
    public int label;

    public Object result;
    /**
     * PushMessageFilteredFlow and WorkflowPairFlow also create MultiCaseFlowCollector, passing 9
     * and 7 respectively; this field keeps the particular instance that is called again.
     */
    public final MultiCaseFlowCollector collector;

    public ObserveOverallStatusMapEmitContinuation(MultiCaseFlowCollector multiCaseFlowCollector, ContinuationHandle continuation) {
        super(continuation);
        this.collector = multiCaseFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("AIGCArchNewFrameworkDraftTools@d6e0.observeOverallStatusByCreationId$lambda$15$$inlined$map$1$2$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        Object objEmit = collector.emit(null, this);
        TraceLogger.end("AIGCArchNewFrameworkDraftTools@d6e0.observeOverallStatusByCreationId$lambda$15$$inlined$map$1$2$1");
        return objEmit;
    }
}
