/*
 * Holds the resume state of resolveProgressConfig, which the annotation maps to one suspension
 * point. Each resume stores the delivered value in result and flags the label. It then calls
 * CoroutineSuspendHelper.resolveProgressConfig with this continuation.
 */
package app.ui;

@ContinuationInfo(className = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt", fileName = "AITheaterCreationAsyncTaskInfoWorkflowStateTransform.kt", lines = {282}, methodName = "resolveProgressConfig")
public final class ResolveProgressConfigContinuation extends ContinuationImpl {
    // No other locals are saved, since nothing but the awaited value is needed after the single
    // suspension.
    public Object result;
    public int label;

    public ResolveProgressConfigContinuation(Continuation<? super ResolveProgressConfigContinuation> continuation) {
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.resolveProgressConfig$1");
        this.result = obj;
        // Flag the call as resumed so the suspend function continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // The call resumes from label and result; the first argument carries nothing.
        Object outcome = CoroutineSuspendHelper.resolveProgressConfig(null, this);
        TraceLogger.exit("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.resolveProgressConfig$1");
        return outcome;
    }
}
