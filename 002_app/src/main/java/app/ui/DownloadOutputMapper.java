/*
 * Turns a download result into two named artifacts, "result_url_list" and "task_detail_extra".
 * Each is wrapped by the artifact factory from ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.DownloadInput;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class DownloadOutputMapper<OUT> implements ArtifactBuilderInterface {

    public static final DownloadOutputMapper INSTANCE = new DownloadOutputMapper();

    @Override
    public final Object mapOutput(Object output, Continuation continuation) {
        // Throws ClassCastException if the node's output is not a DownloadResult.
        DownloadResult downloadResult = (DownloadResult) output;
        List<DownloadInput> resultUrls = downloadResult.resultUrls;
        // Unlike the create-task mappers, nothing here replaces null values. The list and the
        // extra string reach the factory as they are.
        ArtifactValue resultUrlsArtifact = ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).create(resultUrls);
        String taskDetailExtra = downloadResult.taskDetailExtra;
        ArtifactValue taskDetailExtraArtifact = ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).create(taskDetailExtra);
        return MapUtils2.mapOf(
            new Pair<>("result_url_list", resultUrlsArtifact),
            new Pair<>("task_detail_extra", taskDetailExtraArtifact)
        );
    }
}
