/*
 * Supplies a string artifact holding the literal "true", created fresh from the factory service on
 * each invoke.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.jvm.functions.Function0;

public final class TrueFlagArtifactSupplier extends LambdaBase implements Function0<SharedMarker> {
    public TrueFlagArtifactSupplier() {
        super(0);
    }

    @Override
    public final SharedMarker invoke() {
        // The flag is passed as the text "true", since the factory used here only takes strings.
        return ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).createStringArtifact("true");
    }
}
