/*
 * Turns an upload result into a single artifact, "uploaded_file_list", which wraps the uploaded
 * file list through the artifact factory from ServiceManager.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.nodes.slot.UploadedFileItem;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class UploadOutputMapper<OUT> implements ArtifactBuilderInterface {

    public static final UploadOutputMapper INSTANCE = new UploadOutputMapper();

    @Override
    public final Object mapOutput(Object output, Continuation continuation) {
        // Throws ClassCastException if the output is not an UploadResult.
        UploadResult uploadResult = (UploadResult) output;
        List<UploadedFileItem> uploadedFiles = uploadResult.uploadedFiles;
        ArtifactValue uploadedFilesArtifact = ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).create(uploadedFiles);
        // There is only one pair, so the single-entry map helper is used instead of mapOf.
        return MapUtils.ofSingle(
            new Pair<>("uploaded_file_list", uploadedFilesArtifact)
        );
    }
}
