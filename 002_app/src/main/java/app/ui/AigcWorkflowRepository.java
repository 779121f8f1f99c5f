/*
 * Declares three workflow operations: delete by id, which returns a wrapped flag; a submit that
 * takes a continuation; and a flow of task states watched by id.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.workflowbuilder.AIGCArchWorkflowInput;

public interface AigcWorkflowRepository {
    WorkflowResult<Boolean> deleteWorkflow(String workflowId);

    Object submitWorkflow(AIGCArchWorkflowInput aIGCArchWorkflowInput, Continuation continuation);

    Flow<AigcTaskState> watchWorkflow(String workflowId);
}
