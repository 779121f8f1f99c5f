/*
 * Turns preprocessing output into a two-entry map: the file list under PreprocessedFilesField's
 * key and the metadata under ImagePreprocessMetaField's key, each wrapped as an artifact by the
 * artifact factory service. One shared builder instance is exposed.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Pair;

public final class PreprocessArtifactBuilder<OUT> implements NodeSerializer {

    public final static PreprocessArtifactBuilder builder;

    static {
        builder = new PreprocessArtifactBuilder<>();
    }

    @Override
    public final Object build(Object obj, Continuation continuation) {
        // The input must be a PreprocessInputs; the continuation is never used, so the map is
        // returned directly without suspending.
        PreprocessInputs input = (PreprocessInputs) obj;
        return MapUtils.mapOf(new Pair[]{
                new Pair<>(PreprocessedFilesField.INSTANCE.getKey(), ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).createArtifact(input.files)),
                new Pair<>(ImagePreprocessMetaField.INSTANCE.getKey(), ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).createArtifact(input.meta))
        });
    }
}
