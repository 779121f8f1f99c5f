/*
 * Carries the adapter's server-task lookup coroutine across suspensions; its annotation lists six
 * resume points. invokeSuspend stores the resumed value, flags the label and calls
 * getTaskInfoByServerTaskId with a null id and itself. The adapter's result is returned directly,
 * and trace markers with one tag wrap the call.
 */
package app.ui;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.gamora.recorder.sticker.aigc.workflow.wrapper.I2VEffectWorkflowManagerAdapter", f = "I2VEffectWorkflowManagerAdapter.kt", l = {301, 304, 305, 306, 306, 306}, m = "getTaskInfoByServerTaskId")
public final class GetTaskInfoByServerTaskIdContinuation3 extends ContinuationImpl {
    public final EffectWorkflowAdapter adapter;
    public Object spill;
    // editor and workflow are typed fields that the constructor leaves unset, so any value they
    // hold comes from code given this object.
    public AigcDraftEditor editor;
    public WorkflowGraph workflow;
    public Object result;
    public int label;
    public GetTaskInfoByServerTaskIdContinuation3(EffectWorkflowAdapter adapter, Continuation<? super GetTaskInfoByServerTaskIdContinuation3> continuation) {
        super((Continuation) continuation);
        this.adapter = adapter;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("I2VEffectWorkflowManagerAdapter@87e2.getTaskInfoByServerTaskId$1");
        this.result = result;
        // The sign bit marks resumption; label 3 becomes 0x80000003 and keeps 3 in its low bits.
        this.label = (this.label | (1 << 31));
        Object __result = this.adapter.getTaskInfoByServerTaskId(null, this);
        TraceLogger.end("I2VEffectWorkflowManagerAdapter@87e2.getTaskInfoByServerTaskId$1");
        return (Object) __result;
    }
}
