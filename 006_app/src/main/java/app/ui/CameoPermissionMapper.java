/*
 * Serializes a CameoPermissionInput into a one-entry map from "cameo_permission_passed" to an
 * artifact built from its passed flag by the workflow artifact factory service.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Pair;

public final class CameoPermissionMapper<OUT> implements NodeSerializer {
    public static final CameoPermissionMapper INSTANCE = new CameoPermissionMapper<>();

    @Override
    public final Object serialize(Object obj, CoroutineContinuation continuation) {
        CameoPermissionInput cameoPermissionInput = (CameoPermissionInput) obj;
        // The key singleton is only touched here; the map key is the literal below, which must
        // match CameoPermissionKey.getKey().
        CameoPermissionKey.INSTANCE.getClass();
        return MapUtils.mapOf(new Pair("cameo_permission_passed", ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).createArtifact(cameoPermissionInput.passed)));
    }
}
