/*
 * Fetches the polling context's node state stored under the download node key, returning whatever
 * getState gives for it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

public final class DownloadNodeLookup extends Lambda implements Function1<PollingContext, WorkflowNodeState> {
    public DownloadNodeLookup() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final WorkflowNodeState invoke(PollingContext pollingContext) {
        return pollingContext.getState("AIGCWorkflowDownloadNode");
    }
}
