/*
 * Resumes the task's image-to-image submission coroutine, which suspends at one point per its
 * annotation. invokeSuspend saves the resumed value, sets the resume flag on label and calls
 * submitI2ITask with five nulls and itself. That call's result passes straight back.
 */
package app.ui;

import com.bytedance.ies.nle.editor_jni.NLETrackSlot;
import com.ss.android.ugc.aweme.creative.model.CreativeInfo;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c =
        "com.ss.android.ugc.aweme.task.template.tasks.TemplateI2IPreTask", f = "TemplateI2IPreTask.kt", l = 248, m = "submitI2ITask")
public final class SubmitI2IContinuation extends ContinuationImpl {
    public final TemplateI2IPreTask task;
    public int label;
    /**
     * trackSlot and creativeInfo are typed fields that are never assigned in this class; the
     * constructor sets only task.
     */
    public NLETrackSlot trackSlot;
    public Object spill2;
    public Object result;
    public CreativeInfo creativeInfo;
    public Object spill;
    public Object spill3;
    public SubmitI2IContinuation(TemplateI2IPreTask task, Continuation<? super SubmitI2IContinuation> continuation) {
        super((Continuation) continuation);
        this.task = task;
    }
    @Override
    public final Object invokeSuspend(Object result) {
        TraceLogger.begin("TemplateI2IPreTask@63f9.submitI2ITask$1");
        this.result = result;
        // Setting the sign bit turns label 1 into -2147483647, which marks a resumption.
        this.label = (this.label | (1 << 31));
        Object __result = this.task.submitI2ITask(null, null, null, null, null, this);
        TraceLogger.end("TemplateI2IPreTask@63f9.submitI2ITask$1");
        return (Object) __result;
    }
}
