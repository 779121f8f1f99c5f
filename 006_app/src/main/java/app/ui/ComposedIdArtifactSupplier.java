/*
 * Lazily creates a string artifact whose text is the ID that ArtifactIdBuilder composes from the
 * workflow parameters: prefix, creation ID, prompt head, negative prompt, style, model and extra
 * IDs.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class ComposedIdArtifactSupplier extends LambdaBase implements Function0<SharedMarker> {
    public final WorkflowParams workflowParams;

    public ComposedIdArtifactSupplier(WorkflowParams workflowParams) {
        super(0);
        this.workflowParams = workflowParams;
    }

    @Override
    public final SharedMarker invoke() {
        // The factory is fetched from ServiceManager on every invoke and nothing is cached here,
        // so each call asks the factory again.
        return ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).createStringArtifact(ArtifactIdBuilder.buildId(this.workflowParams.idPrefix, this.workflowParams.creationParams.getCreationId(), this.workflowParams.promptHead, this.workflowParams.negativePrompt, this.workflowParams.styleId, this.workflowParams.modelId, this.workflowParams.extraIds));
    }
}
