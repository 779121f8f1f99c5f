/*
 * Interprets each polling response for an AI live workflow task. It advances a phase counter from
 * the job status and waiting time, wraps status and phase in an AILivePollingRunningContext, and
 * turns that into an artifact through the factory service. It then passes everything to the shared
 * task-result resolver. The phase field lives on the instance, so successive polls handled by one
 * node build on it.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.ailive.workflow.AILivePollingRunningContext;
import com.ss.android.ugc.aweme.aigc.graph.net.TaskDetail;
import com.ss.android.ugc.aweme.aigc.graph.spec.data.runtime.artifact.AIGCWorkflowArtifactFactory;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

@WorkflowArtifacts(artifacts = {ServerTaskIdKey.class})
@WorkflowArtifactSet(artifacts = {ResultUrlListKey.class, TaskDetailExtraKey.class})
public final class AILivePollingNode extends AIGCWorkflowPollingNode {
    public static final int DEFAULT_PHASE = 0;
    public final String nodeName;
    // Starts at 0 and only moves forward: from 0 to 1, then to 2, where it stays.
    public int phase;

    public AILivePollingNode() {
        this.nodeName = "AILiveWorkflowPollingNode";
    }

    public final DownloadResult resolveResultWithContext(WorkflowNodeRuntime workflowNodeRuntime, TaskDetail taskDetail, String downloadResult, PollingRunContinuation pollingRunContinuation) {
        int jobStatus = taskDetail.getJobStatus();
        long waitingTime = taskDetail.getWaitingTime();
        // Example: status 2 with waiting time 30 moves phase 0 to 1, and a later status 2 with
        // waiting time 5 moves it to 2. Status 2 with waiting time 0, or any status other than 2
        // and 3, leaves it unchanged.
        if (jobStatus != 2) {
            if (jobStatus == 3) {
                this.phase = 2;
            }
        } else if (waitingTime > 0) {
            this.phase = this.phase == 0 ? 1 : 2;
        }
        AILivePollingRunningContext aILivePollingRunningContext = new AILivePollingRunningContext(taskDetail.getJobStatus(), this.phase);
        return AIGCWorkflowPollingNode.resolveTaskResult(workflowNodeRuntime, taskDetail, downloadResult, ((AIGCWorkflowArtifactFactory) ServiceManager.get().getService(AIGCWorkflowArtifactFactory.class, false, false)).create(aILivePollingRunningContext));
    }

    @Override
    public final String getNodeName() {
        return this.nodeName;
    }
}
