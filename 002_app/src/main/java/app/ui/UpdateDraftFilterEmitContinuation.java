/*
 * Resumes MappingFunction.emit after it suspends. invokeSuspend keeps the value handed in as
 * result, sets the top bit of label, and calls emit again with a null item and this object, inside
 * a trace section named for the updateDraft filter.
 */
package app.ui;

import Y.MappingFunction;

/** updateDraft 中 filter 流 emit 的续体。 */
@CoroutineDebugInfo(f = "CreationAsyncTaskDraftHelper.kt", c = "com.ss.android.ugc.aweme.aigc.asynctask.CreationAsyncTaskDraftHelper$updateDraft$$inlined$filter$1$2", m = "emit", l = 223)
public final class UpdateDraftFilterEmitContinuation extends StateMachineContinuation {
    public int label;

    public Object result;
    /**
     * Set once in the constructor; apart from this field, the class holds only label and result.
     */
    public final MappingFunction collector;

    public UpdateDraftFilterEmitContinuation(MappingFunction mappingFunction, ContinuationHandle continuation) {
        super(continuation);
        this.collector = mappingFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("CreationAsyncTaskDraftHelper@dd98.updateDraft$$inlined$filter$1$2$1");
        result = obj;
        label |= Integer.MIN_VALUE;
        Object objEmit = collector.emit(null, this);
        TraceLogger.end("CreationAsyncTaskDraftHelper@dd98.updateDraft$$inlined$filter$1$2$1");
        return objEmit;
    }
}
