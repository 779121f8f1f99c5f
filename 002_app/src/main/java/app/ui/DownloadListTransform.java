/*
 * Produces the artifact map for a finished download. build casts the incoming state to
 * DownloadSuccess and passes its items to the AIGCWorkflowArtifactFactory service. The value that
 * service returns becomes the only entry of the map. A single shared INSTANCE is exposed.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.Map;

import kotlin.Pair;

/**
 * Turns the items of a download result into a
 * "download_item_list" artifact map.
 */
public final class DownloadListTransform<OUT>
implements ArtifactBuilderInterface {
    public static final DownloadListTransform INSTANCE =
        new DownloadListTransform();

    @Override
    public final Object build(
        Object state,
        _03X3 continuation
    ) {

        // The cast is unchecked, so a state of any other type throws ClassCastException here.
        DownloadSuccess success = (DownloadSuccess) state;

        // getService is called with both flags false. The continuation parameter is never used, so
        // build returns its map directly without suspending.
        ArtifactValue factory =
            ServiceManager
                .get()
                .getService(
                    AIGCWorkflowArtifactFactory.class,
                    false,
                    false
                )
                .LIZ(success.items);

        Map singletonMap =
            MapUtils.singletonMap(
                new Pair(
                    "download_item_list",
                    factory
                )
            );

        return singletonMap;
    }
}
