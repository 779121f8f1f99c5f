/*
 * Holds the suspended state of theaterPollingContextOrNull, which the annotation maps to five
 * suspension points. On resume, invokeSuspend stores the delivered value and flags the label. It
 * then calls CoroutineSuspendHelper.theaterPollingContextOrNull with this object.
 */
package app.ui;

@ContinuationInfo(className = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt", fileName = "AITheaterCreationAsyncTaskInfoWorkflowStateTransform.kt", lines = {310, 314, 318, 322, 259}, methodName = "theaterPollingContextOrNull")
public final class TheaterPollingContextOrNullContinuation extends ContinuationImpl {
    // Keeps the polling context alive between suspension points so that later steps of the
    // function can use it after each resume.
    public PollingContext pollingContext;
    public Object result;
    public int label;

    public TheaterPollingContextOrNullContinuation(Continuation<? super TheaterPollingContextOrNullContinuation> continuation) {
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.theaterPollingContextOrNull$1");
        this.result = obj;
        // Flag the call as resumed so the suspend function continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // The function takes its state from label and pollingContext; the first argument carries
        // nothing on resume.
        Object outcome = CoroutineSuspendHelper.theaterPollingContextOrNull(null, this);
        TraceLogger.exit("AITheaterCreationAsyncTaskInfoWorkflowStateTransformKt@ee6f.theaterPollingContextOrNull$1");
        return outcome;
    }
}
