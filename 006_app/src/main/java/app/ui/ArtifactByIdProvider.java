/*
 * Creates a workflow artifact keyed by the captured creation id. On every invoke it looks up
 * AIGCWorkflowArtifactFactory from ServiceManager and calls create with the id's value. Unlike
 * MainCreateArtifactProvider, the id is not fixed.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class ArtifactByIdProvider extends Lambda implements Function0<WorkflowArtifact> {
    public final AigcCreationId creationId;

    public ArtifactByIdProvider(AigcCreationId aigcCreationId) {
        super(0);
        this.creationId = aigcCreationId;
    }

    @Override // kotlin.jvm.functions.Function0
    public final WorkflowArtifact invoke() {
        return ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).create(this.creationId.value);
    }
}
