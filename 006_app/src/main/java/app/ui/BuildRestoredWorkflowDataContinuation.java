/*
 * Holds the suspended state of the instance method
 * AITheaterLegacyWorkflowUpgradeMapper.buildRestoredWorkflowData, which the annotation maps to
 * many suspension points. Each resume stores the delivered value in result and sets the flag bit
 * on label. It then re-enters the method on the saved mapper, which picks the continuation point
 * from label and restores its locals from the fields.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyWorkflowUpgradeMapper;

@ContinuationInfo(className = "com.ss.android.ugc.aweme.theater.creation.generation.workflow.migration.AITheaterLegacyWorkflowUpgradeMapper", fileName = "AITheaterLegacyWorkflowUpgradeMapper.kt", lines = {512, 519, 527, 534, 555, 563, 573, 583, 596, 604, 612, 621, 630, 642, 651, 663, 670, 680, 708, 715, 723, 730, 751, 759, 769, 779, 802, 810, 821, 828, 839, 858, 872, 880, 890, 898, 907, 917, 929}, methodName = "buildRestoredWorkflowData")
public final class BuildRestoredWorkflowDataContinuation extends ContinuationImpl {
    // This is the receiver for the resumed call. It is needed because this method is an instance
    // method, unlike the static $active variant, whose continuation keeps no receiver.
    public final AITheaterLegacyWorkflowUpgradeMapper mapper;
    public Object result;
    public int label;
    // The graph, state, artifact, context, payload and intermediate fields are the locals the
    // method saves before each suspension. Any change to what the method keeps across a suspension
    // point must be matched here.
    public WorkflowGraph restoreState;
    public Object activeState;
    public SharedMarker workflowArtifact;
    public MapperContext mapperContext;
    public Object payload;
    public Object intermediateState;
    public Object intermediateValue;

    public BuildRestoredWorkflowDataContinuation(AITheaterLegacyWorkflowUpgradeMapper mapper, Continuation<? super BuildRestoredWorkflowDataContinuation> continuation) {
        super((Continuation<Object>) continuation);
        this.mapper = mapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        TraceLogger.enter("AITheaterLegacyWorkflowUpgradeMapper@e6aa.buildRestoredWorkflowData$1");
        this.result = obj;
        // Flag the call as resumed so the suspend function continues from its saved label.
        this.label |= Integer.MIN_VALUE;
        // The method rebuilds its arguments from this object's fields, so the two leading
        // arguments carry nothing on resume.
        Object outcome = this.mapper.buildRestoredWorkflowData(null, null, this);
        TraceLogger.exit("AITheaterLegacyWorkflowUpgradeMapper@e6aa.buildRestoredWorkflowData$1");
        return outcome;
    }
}
