/*
 * Lazily wraps the workflow parameters' negativePrompt in a string artifact, replacing null with
 * an empty string.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class NullableStringArtifactSupplier extends LambdaBase implements Function0<SharedMarker> {
    public final WorkflowParams workflowParams;

    public NullableStringArtifactSupplier(WorkflowParams workflowParams) {
        super(0);
        this.workflowParams = workflowParams;
    }

    @Override
    public final SharedMarker invoke() {
        String str = this.workflowParams.negativePrompt;
        // The factory always receives a non-null string. For example, a null negativePrompt
        // becomes "" and "blurry" passes through unchanged.
        if (str == null) {
            str = "";
        }
        return ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).createStringArtifact(str);
    }
}
