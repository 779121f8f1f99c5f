/*
 * Maps a create-task response to three named artifacts: "server_task_id", "log_id" and
 * "server_remain_quotas". It takes the same path as the plain create-task mapper and then adds the
 * remaining-quota list. Each value is wrapped by the artifact factory from ServiceManager. Null
 * fields are replaced by empty values, so every key is always present in the returned map.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.graph.net.CreateTaskResponse;
import com.ss.android.ugc.aweme.aigc.graph.net.LogPB;
import com.ss.android.ugc.aweme.aigc.graph.net.QuotaStruct;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;

public final class CreateTaskQuotaOutputMapper<OUT> implements ArtifactBuilderInterface {

    public static final CreateTaskQuotaOutputMapper INSTANCE = new CreateTaskQuotaOutputMapper();

    @Override
    public final Object mapOutput(Object output, Continuation continuation) {
        CreateTaskResponse createTaskResponse = (CreateTaskResponse) output;
        String taskId = createTaskResponse.taskId;
        ArtifactValue taskIdArtifact = ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).create(taskId == null ? "" : taskId);
        String logId = "";
        LogPB logPb = createTaskResponse.logPb;
        if (logPb != null) {
            String imprId = logPb.getImprId();
            if (imprId != null) {
                logId = imprId;
            }
        }
        ArtifactValue logIdArtifact = ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).create(logId);
        List<QuotaStruct> remainQuotas = createTaskResponse.remainQuotas;
        // A null quota list becomes Kotlin's shared empty list, so the artifact always wraps a
        // list and readers see zero quotas rather than null.
        List quotaList = remainQuotas == null ? EmptyList.INSTANCE : remainQuotas;
        ArtifactValue remainQuotasArtifact = ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false).create(quotaList);
        return MapUtils2.mapOf(
            new Pair<>("server_task_id", taskIdArtifact),
            new Pair<>("log_id", logIdArtifact),
            new Pair<>("server_remain_quotas", remainQuotasArtifact)
        );
    }
}
