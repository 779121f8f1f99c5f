/*
 * Continuation of the task's transition-frame submission, with one suspension point per its
 * annotation. invokeSuspend stores the resumed value, flags the label and calls
 * submitTransitionFrameTask with five nulls and itself. It returns what that call returns, with
 * trace markers sharing one tag around the call.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c =
        "com.ss.android.ugc.aweme.task.template.tasks.TemplateFL2VPreTask", f = "TemplateFL2VPreTask.kt", l = 314, m = "submitTransitionFrameTask")
public final class SubmitFL2VTransitionFrameContinuation extends ContinuationImpl {
    public final TemplateFL2VPreTask task;
    public Object spill;
    public int label;
    public Object spill3;
    public Object result;
    public Object spill2;
    /**
     * creativeInfo and pair are typed fields the constructor leaves unset; only code holding this
     * object can fill them.
     */
    public CreativeInfo creativeInfo;
    public Pair pair;
    public SubmitFL2VTransitionFrameContinuation(TemplateFL2VPreTask task, Continuation<? super SubmitFL2VTransitionFrameContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateFL2VPreTask@ddb5.submitTransitionFrameTask$1");
        this.result = result;
        // Bit 31 marks re-entry; label 1 becomes 0x80000001.
        this.label = (this.label | (1 << 31));
        Object __result = this.task.submitTransitionFrameTask(null, null, null, null, null, this);
        TraceLogger.end("TemplateFL2VPreTask@ddb5.submitTransitionFrameTask$1");
        return (Object) __result;
    }
}
