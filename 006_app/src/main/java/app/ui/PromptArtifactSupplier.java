/*
 * Lazily wraps the workflow parameters' prompt in a string artifact via the
 * AIGCWorkflowArtifactFactory service.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class PromptArtifactSupplier extends LambdaBase implements Function0<SharedMarker> {
    public final WorkflowParams workflowParams;

    public PromptArtifactSupplier(WorkflowParams workflowParams) {
        super(0);
        this.workflowParams = workflowParams;
    }

    @Override
    public final SharedMarker invoke() {
        // The prompt is read when invoke runs, so the artifact reflects the value at that moment,
        // not at construction.
        return ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).createStringArtifact(this.workflowParams.prompt);
    }
}
