/*
 * Runnable that performs one exposure check for a node. run opens a trace section, passes the
 * stored node id, priority tag and callback to ComponentExposureReporter.checkExposure, and closes
 * the section with the same name afterwards.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.protocol.ComponentPriorityProtocol;

public final class ExposureCheckTask implements Runnable {

    public final ExposureCallback callback;

    public final String nodeId;

    public final ComponentPriorityTag<? extends ComponentPriorityProtocol> priorityTag;

    public ExposureCheckTask(String nodeId, ComponentPriorityTag<? extends ComponentPriorityProtocol> priorityTag, ExposureCallback callback) {
        this.nodeId = nodeId;
        this.priorityTag = priorityTag;
        this.callback = callback;
    }

    @Override
    public final void run() {
        TraceLogger.beginSection("FcpNodeExposureDetector@7512.startDeferCheckExposureJob$1$2$1$3");

        try {
            String nodeId0 = this.nodeId;
            ComponentPriorityTag<? extends ComponentPriorityProtocol> priorityTag0 = this.priorityTag;
            ExposureCallback callback0 = this.callback;
            ComponentExposureReporter.checkExposure(nodeId0, priorityTag0, callback0);
        } catch (Throwable t) {
            // Throwables that ExceptionFilter.shouldSwallow accepts are dropped, so execution goes
            // on to close the trace section; any other Throwable is rethrown from run.
            if (!ExceptionFilter.shouldSwallow(t)) {
                throw t;
            }
        }

        TraceLogger.endSection("FcpNodeExposureDetector@7512.startDeferCheckExposureJob$1$2$1$3");
    }
}
