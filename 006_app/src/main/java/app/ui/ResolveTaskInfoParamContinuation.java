/*
 * Keeps the suspended state of AIChatEditorTaskMobServiceImpl.resolveTaskInfoParam, with two
 * object slots for values needed after it resumes. invokeSuspend saves the incoming value, flags
 * the label and re-enters the method inside a trace section.
 */
package app.ui;

import com.ss.android.ugc.tools.aichateditor.mob.AIChatEditorTaskMobServiceImpl;

import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ss.android.ugc.tools.aichateditor.mob.AIChatEditorTaskMobServiceImpl", f = "AIChatEditorTaskMobServiceImpl.kt", l = 80, m = "resolveTaskInfoParam")
public final class ResolveTaskInfoParamContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public int label;
    public Object result;
    public final AIChatEditorTaskMobServiceImpl service;

    public ResolveTaskInfoParamContinuation(AIChatEditorTaskMobServiceImpl service, Continuation<? super ResolveTaskInfoParamContinuation> continuation) {
        super((Continuation) continuation);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        TraceLogger.begin("AIChatEditorTaskMobServiceImpl@70d5.resolveTaskInfoParam$1");
        this.result = $result;
        // The sign bit tells the suspend method that it is resuming from this continuation.
        this.label |= Integer.MIN_VALUE;
        // Both arguments are null here because resumption reads this continuation. The returned
        // object is either the resolved parameter or the suspension marker.
        Object taskInfoParam = this.service.resolveTaskInfoParam(null, null, this);
        TraceLogger.end("AIChatEditorTaskMobServiceImpl@70d5.resolveTaskInfoParam$1");
        return taskInfoParam;
    }
}
