/*
 * Holds the resume state of readCameoReadyArtifact, which the annotation maps to a single
 * suspension point. On resume, invokeSuspend stores the delivered value and flags the label. It
 * then calls CoroutineSuspendHelper.readCameoReadyArtifact with this object.
 */
package app.ui;

@ContinuationInfo(className = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt", fileName = "AITheaterCreationAsyncTaskInfoWorkflowStateTransform.kt", lines = {310}, methodName = "readCameoReadyArtifact")
public final class ReadCameoReadyArtifactContinuation extends ContinuationImpl {
    // No locals outlive the suspension, so only the delivered result and the label are kept.
    public Object result;
    public int label;

    public ReadCameoReadyArtifactContinuation(Continuation<? super ReadCameoReadyArtifactContinuation> continuation) {
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.readCameoReadyArtifact$1");
        this.result = obj;
        // Flag the call as resumed so the suspend function continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // The function continues from label and result; the first argument carries nothing on
        // resume.
        Object outcome = CoroutineSuspendHelper.readCameoReadyArtifact(null, this);
        TraceLogger.exit("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.readCameoReadyArtifact$1");
        return outcome;
    }
}
