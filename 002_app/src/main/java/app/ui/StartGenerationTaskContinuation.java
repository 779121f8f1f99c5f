/*
 * Continuation of the adapter's generation-task start, which suspends at four points according to
 * its annotation. invokeSuspend records the resumed value and flags the label. It then calls
 * startGenerationTask with four nulls, false, another null and itself, and returns what that call
 * returns.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {146, 404, 182, 414}, m = "startGenerationTask")
public final class StartGenerationTaskContinuation extends ContinuationImpl {
    public final EffectWorkflowAdapter adapter;
    public Object spill;
    // Typed Mutex2 field; since the constructor sets only adapter, any lock reference here is
    // placed by code holding this object.
    public Mutex2 mutex;
    public int label;
    public Object result;
    public Object spill2;
    public StartGenerationTaskContinuation(EffectWorkflowAdapter adapter, Continuation<? super StartGenerationTaskContinuation> continuation) {
        super((Continuation) continuation);
        this.adapter = adapter;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.startGenerationTask$1");
        this.result = result;
        // The sign bit flags resumption, so label 2 becomes 0x80000002.
        this.label = (this.label | (1 << 31));
        Object __result = this.adapter.startGenerationTask(null, null, null, null, false, null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.startGenerationTask$1");
        return (Object) __result;
    }
}
