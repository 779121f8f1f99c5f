/*
 * Serializes a SaveDraftInput into a one-entry map from "save_draft" to an artifact built from its
 * saved flag by the workflow artifact factory service.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Pair;

public final class SaveDraftMapper<OUT> implements NodeSerializer {
    public static final SaveDraftMapper INSTANCE = new SaveDraftMapper<>();

    @Override
    public final Object serialize(Object obj, CoroutineContinuation continuation) {
        SaveDraftInput saveDraftInput = (SaveDraftInput) obj;
        // The key singleton is only touched; the literal below is the map key and must match
        // SaveDraftKey.getKey().
        SaveDraftKey.INSTANCE.getClass();
        return MapUtils.mapOf(new Pair("save_draft", ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).createArtifact(saveDraftInput.saved)));
    }
}
