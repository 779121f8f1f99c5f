/*
 * Carries observeWorkflowState on EffectWorkflowAdapter across its suspensions. The input and the
 * LifecycleOwner are saved in fields while the method waits. invokeSuspend records the result and
 * re-enters the method with this continuation.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {102, 120}, m = "observeWorkflowState")
public final class ObserveWorkflowStateContinuation extends ContinuationImpl {
    public Object input;
    public int label;
    // The LifecycleOwner is kept across the pause so the method can still use it after it resumes.
    public LifecycleOwner owner;
    public Object result;
    public final EffectWorkflowAdapter this$0;

    public ObserveWorkflowStateContinuation(EffectWorkflowAdapter effectWorkflowAdapter, Continuation<? super ObserveWorkflowStateContinuation> continuation) {
        super(continuation);
        this.this$0 = effectWorkflowAdapter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.observeWorkflowState$1");
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object observeWorkflowState = this.this$0.observeWorkflowState(null, null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.observeWorkflowState$1");
        return observeWorkflowState;
    }
}
