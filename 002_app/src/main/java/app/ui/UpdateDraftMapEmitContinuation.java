/*
 * Resumes MultiCaseFlowCollector.emit for the updateDraft map step and holds a FlowSink field L$0
 * and an Object field L$1. invokeSuspend sets label's sign bit and calls emit with a null item and
 * this object.
 */
package app.ui;

import Y.MultiCaseFlowCollector;

/** updateDraft 中 map 流 emit 的续体。 */
@CoroutineDebugInfo(f = "CreationAsyncTaskDraftHelper.kt", c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDraftHelper$updateDraft$$inlined$map$1$2", m = "emit", l = {224, 223})
public final class UpdateDraftMapEmitContinuation extends StateMachineContinuation {
    // L$0 is typed FlowSink and is never assigned in this class.
    public FlowSink L$0;

    public Object L$1;

    public int label;

    public final MultiCaseFlowCollector collector;

    public UpdateDraftMapEmitContinuation(MultiCaseFlowCollector multiCaseFlowCollector, ContinuationHandle continuation) {
        super(continuation);
        this.collector = multiCaseFlowCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskDraftHelper@dd98.updateDraft$$inlined$map$1$2$1");
        // With no result field, the value passed in is stored in L$1, overwriting whatever L$1
        // held before.
        this.L$1 = obj;
        label |= Integer.MIN_VALUE;
        Object objEmit = collector.emit(null, this);
        TraceLogger.end("CreationAsyncTaskDraftHelper@dd98.updateDraft$$inlined$map$1$2$1");
        return objEmit;
    }
}
