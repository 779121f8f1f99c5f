/*
 * Serializes a FakeDmPairInput into a two-entry map. "fake_dm_message_id" maps to an artifact of
 * its message id, and "extra" maps to an artifact of its extra value. The workflow artifact
 * factory service creates each artifact.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Pair;

public final class FakeDmPairMapper<OUT> implements NodeSerializer {
    public static final FakeDmPairMapper INSTANCE = new FakeDmPairMapper<>();

    @Override
    public final Object serialize(Object obj, CoroutineContinuation continuation) {
        FakeDmPairInput fakeDmPairInput = (FakeDmPairInput) obj;
        FakeDmMessageIdKey.INSTANCE.getClass();
        ArtifactValue artifact = ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).createArtifact(fakeDmPairInput.messageId);
        // ExtraKey is only touched; the "extra" literal below is the key that actually goes into
        // the map.
        ExtraKey.INSTANCE.getClass();
        return MapUtils2.mapOfPairs(new Pair("fake_dm_message_id", artifact), new Pair("extra", ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).createArtifact(fakeDmPairInput.extra)));
    }
}
