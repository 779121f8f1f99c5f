/*
 * Holds the suspended state of legacyFailedPollingContextOrNull, which the annotation maps to four
 * suspension points. On resume, invokeSuspend stores the delivered value and flags the label. It
 * then calls CoroutineSuspendHelper.legacyFailedPollingContextOrNull with this object, which
 * continues from the label.
 */
package app.ui;

@ContinuationInfo(className = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt", fileName = "AITheaterCreationAsyncTaskInfoWorkflowStateTransform.kt", lines = {310, 314, 318, 322}, methodName = "legacyFailedPollingContextOrNull")
public final class LegacyFailedPollingContextOrNullContinuation extends ContinuationImpl {
    // Keeps the polling context alive across suspension points so that the function can use it
    // after each resume.
    public PollingContext pollingContext;
    public Object result;
    public int label;

    public LegacyFailedPollingContextOrNullContinuation(Continuation<? super LegacyFailedPollingContextOrNullContinuation> continuation) {
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.legacyFailedPollingContextOrNull$1");
        this.result = obj;
        // Flag the call as resumed so the suspend function continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // The function restores its input from pollingContext, so the first argument carries
        // nothing here.
        Object outcome = CoroutineSuspendHelper.legacyFailedPollingContextOrNull(null, this);
        TraceLogger.exit("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.legacyFailedPollingContextOrNull$1");
        return outcome;
    }
}
