/*
 * Holds the suspended state of readProgressConfigArtifact, which the annotation maps to two
 * suspension points. On resume, invokeSuspend stores the delivered value and flags the label. It
 * then calls CoroutineSuspendHelper.readProgressConfigArtifact with this object.
 */
package app.ui;

@ContinuationInfo(className = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt", fileName = "AITheaterCreationAsyncTaskInfoWorkflowStateTransform.kt", lines = {310, 314}, methodName = "readProgressConfigArtifact")
public final class ReadProgressConfigArtifactContinuation extends ContinuationImpl {
    // Carries the polling context across suspension points so that the function can reach it on
    // each resume.
    public PollingContext pollingContext;
    public Object result;
    public int label;

    public ReadProgressConfigArtifactContinuation(Continuation<? super ReadProgressConfigArtifactContinuation> continuation) {
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.readProgressConfigArtifact$1");
        this.result = obj;
        // Flag the call as resumed so the suspend function continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // The function continues from label and the saved pollingContext; the first argument
        // carries nothing here.
        Object outcome = CoroutineSuspendHelper.readProgressConfigArtifact(null, this);
        TraceLogger.exit("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.readProgressConfigArtifact$1");
        return outcome;
    }
}
