/*
 * Holds the paused state of the emit method on a MappingFunction collector that belongs to
 * observeWorkflowState. Only label and result are kept here, so emit needs nothing else saved
 * across its pause. invokeSuspend stores the delivered value, flags the label and calls emit again
 * with this continuation.
 */
package app.ui;

import Y.MappingFunction;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter$observeWorkflowState$$inlined$map$1$2", f = "I2VEffectWorkflowManagerAdapter.kt", l = {223}, m = "emit")
public final class ObserveWorkflowStateEmitContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final MappingFunction this$0;

    public ObserveWorkflowStateEmitContinuation(MappingFunction mappingFunction, Continuation continuation) {
        super(continuation);
        this.this$0 = mappingFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.observeWorkflowState$$inlined$map$1$2$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // The item argument is null because the resumed emit carries on from the label and result
        // saved here.
        Object emit = this.this$0.emit(null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.observeWorkflowState$$inlined$map$1$2$1");
        return emit;
    }
}
