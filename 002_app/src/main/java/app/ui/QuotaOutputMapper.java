/*
 * Turns a QuotaInfo into two artifacts, "quota" and "quota_remain". Each is an Integer wrapped by
 * the artifact factory from ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class QuotaOutputMapper<OUT> implements ArtifactBuilderInterface {

    public static final QuotaOutputMapper INSTANCE = new QuotaOutputMapper();

    @Override
    public final Object mapOutput(Object output, Continuation continuation) {
        QuotaInfo quotaInfo = (QuotaInfo) output;
        // The int fields are boxed before wrapping. Because they are primitives they cannot be
        // null, so both keys are always filled.
        ArtifactValue quotaArtifact = ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).create(Integer.valueOf(quotaInfo.quota));
        ArtifactValue quotaRemainArtifact = ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).create(Integer.valueOf(quotaInfo.quotaRemain));
        return MapUtils2.mapOf(
            new Pair<>("quota", quotaArtifact),
            new Pair<>("quota_remain", quotaRemainArtifact)
        );
    }
}
