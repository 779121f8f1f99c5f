/*
 * Lazily builds the AIGCWorkflowConfig for a workflow from the parameters' template and arch flag.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowArchConfig;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.global.AIGCWorkflowConfig;

import kotlin.jvm.functions.Function0;

public final class WorkflowConfigSupplier extends LambdaBase implements Function0<AIGCWorkflowConfig> {
    public final WorkflowParams workflowParams;

    public WorkflowConfigSupplier(WorkflowParams workflowParams) {
        super(0);
        this.workflowParams = workflowParams;
    }

    @Override
    public final AIGCWorkflowConfig invoke() {
        // Only the template and the arch flag vary. The two strings are empty, the other arch
        // argument is null, the trailing flag is false, and the outer config's second argument is
        // null.
        return new AIGCWorkflowConfig(new AIGCWorkflowArchConfig(this.workflowParams.workflowTemplate, "", "", null, this.workflowParams.archFlag, false), null);
    }
}
