/*
 * Continuation of a transition-frame submission coroutine with one suspension point per its
 * annotation, held by the given cleanup object. invokeSuspend stores the resumed value and flags
 * the label. It then calls submitTransitionFrameTask with seven nulls and itself, returning that
 * call's result unchanged between trace markers with one tag.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import kotlin.Pair;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c =
        "com.ss.android.ugc.aweme.task.template.tasks.TemplateTransitionFramePreTask", f = "TemplateTransitionFramePreTask.kt", l = 243, m = "submitTransitionFrameTask")
public final class SubmitTransitionFrameContinuation extends ContinuationImpl {
    public final NleStepCleanup cleanup;
    public Object spill;
    public int label;
    public Object spill3;
    public Object result;
    public Object spill4;
    public Object spill5;
    /**
     * pair and creativeInfo are typed fields left unset by the constructor, so only code holding
     * this object fills them.
     */
    public Pair pair;
    public Object spill2;
    public CreativeInfo creativeInfo;
    public SubmitTransitionFrameContinuation(NleStepCleanup cleanup, Continuation<? super SubmitTransitionFrameContinuation> continuation) {
        super((Continuation) continuation);
        this.cleanup = cleanup;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateTransitionFramePreTask@5578.submitTransitionFrameTask$1");
        this.result = result;
        // Bit 31 marks re-entry; label 1 becomes 0x80000001.
        this.label = (this.label | (1 << 31));
        Object __result = this.cleanup.submitTransitionFrameTask(null, null, null, null, null, null, null, this);
        TraceLogger.end("TemplateTransitionFramePreTask@5578.submitTransitionFrameTask$1");
        return (Object) __result;
    }
}
