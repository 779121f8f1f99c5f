/*
 * Holds the suspended state of the static
 * AITheaterLegacyWorkflowUpgradeMapper.buildRestoredWorkflowData$active call so that the call can
 * carry on after an asynchronous step completes. On resume, invokeSuspend stores the delivered
 * value, marks the label and calls the function again with this object. The function then reads
 * the label and the saved fields to continue. TraceLogger entry and exit markers wrap each resume.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyWorkflowUpgradeMapper;

@ContinuationInfo(className = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyWorkflowUpgradeMapper", fileName = "AITheaterLegacyWorkflowUpgradeMapper.kt", lines = {416}, methodName = "buildRestoredWorkflowData$active")
public final class BuildRestoredWorkflowDataActiveContinuation extends ContinuationImpl {
    // The state, artifact, context and intermediate fields keep locals alive across the suspension
    // point: the function writes them before it suspends and reads them back after it resumes.
    public ActiveWorkflowState activeState;
    public ActiveWorkflowState activeState2;
    public Object result;
    // Selects where the function continues; the sign bit is the resume flag that invokeSuspend
    // sets.
    public int label;
    public ActiveWorkflowState state;
    public SharedMarker artifact;
    public MapperContext mapperContext;
    public Object intermediateValue;

    public BuildRestoredWorkflowDataActiveContinuation(Continuation<? super BuildRestoredWorkflowDataActiveContinuation> continuation) {
        super((Continuation<Object>) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AITheaterLegacyWorkflowUpgradeMapper@e6aa.buildRestoredWorkflowData$active$1");
        this.result = obj;
        // Flag the call as resumed so the suspend function continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // Only this continuation carries state into the call, so the function takes its inputs
        // from the fields above.
        Object outcome = AITheaterLegacyWorkflowUpgradeMapper.buildRestoredWorkflowData$active(null, null, null, null, null, null, null, null, false, null, this);
        TraceLogger.exit("AITheaterLegacyWorkflowUpgradeMapper@e6aa.buildRestoredWorkflowData$active$1");
        return outcome;
    }
}
