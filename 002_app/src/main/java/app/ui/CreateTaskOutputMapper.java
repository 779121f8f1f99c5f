/*
 * Turns a create-task response into two named artifacts: the server task id under "server_task_id"
 * and the impression id from the response's log block under "log_id". Each value is wrapped by the
 * artifact factory that ServiceManager supplies. A missing id becomes an empty string, so both
 * keys are always in the returned map.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.net.CreateTaskResponse;
import com.ss.android.ugc.aweme.aigc.graph.net.LogPB;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import kotlin.Pair;
import kotlin.coroutines.Continuation;

public final class CreateTaskOutputMapper<OUT> implements ArtifactBuilderInterface {

    public static final CreateTaskOutputMapper INSTANCE = new CreateTaskOutputMapper();

    @Override
    public final Object mapOutput(Object output, Continuation continuation) {
        CreateTaskResponse createTaskResponse = (CreateTaskResponse) output;
        String taskId = createTaskResponse.taskId;
        ArtifactValue taskIdArtifact = ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).create(taskId == null ? "" : taskId);
        // Stays empty when logPb or its impression id is null. For example, a response with logPb
        // set but no impression id still yields "log_id" mapped to an artifact of an empty string.
        String logId = "";
        LogPB logPb = createTaskResponse.logPb;
        if (logPb != null) {
            String imprId = logPb.getImprId();
            if (imprId != null) {
                logId = imprId;
            }
        }
        ArtifactValue logIdArtifact = ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).create(logId);
        return MapUtils2.mapOf(
            new Pair<>("server_task_id", taskIdArtifact),
            new Pair<>("log_id", logIdArtifact)
        );
    }
}
