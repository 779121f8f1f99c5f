/*
 * Holds the resume state of readGenTaskPayloadJson, which the annotation maps to one suspension
 * point. Each resume stores the delivered value in result and flags the label. It then calls
 * CoroutineSuspendHelper.readGenTaskPayloadJson with this continuation.
 */
package app.ui;

@ContinuationInfo(className = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt", fileName = "AITheaterCreationAsyncTaskInfoWorkflowStateTransform.kt", lines = {310}, methodName = "readGenTaskPayloadJson")
public final class ReadGenTaskPayloadJsonContinuation extends ContinuationImpl {
    // Only result and label are needed, because the function keeps no other locals across its
    // single suspension.
    public Object result;
    public int label;

    public ReadGenTaskPayloadJsonContinuation(Continuation<? super ReadGenTaskPayloadJsonContinuation> continuation) {
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.readGenTaskPayloadJson$1");
        this.result = obj;
        // Flag the call as resumed so the suspend function continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // The function resumes from label and result; the first argument carries nothing on this
        // path.
        Object outcome = CoroutineSuspendHelper.readGenTaskPayloadJson(null, this);
        TraceLogger.exit("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.readGenTaskPayloadJson$1");
        return outcome;
    }
}
