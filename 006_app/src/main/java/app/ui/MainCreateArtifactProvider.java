/*
 * Creates a workflow artifact under the fixed id main_create through the
 * AIGCWorkflowArtifactFactory service on each invoke. Unlike ArtifactByIdProvider, it does not
 * depend on any creation id.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class MainCreateArtifactProvider extends Lambda implements Function0<WorkflowArtifact> {
    public MainCreateArtifactProvider() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final WorkflowArtifact invoke() {
        return ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).create("main_create");
    }
}
