/*
 * Runs when the wait for a task's headers times out. If the open request is still pending and a
 * sender is registered, it takes the pending header mode, logs a warning and calls openFallback
 * with the saved parameters.
 */
package app.ui;

import org.json.JSONObject;

public final class PendingHeaderTimeoutTask implements Runnable {

    public final int taskId;
    public final SocketPlatform owner;

    public PendingHeaderTimeoutTask(SocketPlatform owner, int taskId) {
        this.owner = owner;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SocketPlatformMisc@120d.schedulePendingTimeout$1L");
        SocketPlatform owner = this.owner;
        int taskId = this.taskId;
        // Removed first so the table no longer lists this timeout, whatever the branch below.
        owner.headerTimeouts.remove(taskId);
        JSONObject removedParams = owner.pendingOpens.remove(taskId);
        // Null means the open already went ahead, so nothing else happens.
        if (removedParams != null) {
            MessageSender sender = owner.senders.get(taskId);
            if (sender != null) {
                HeaderMode modeResult = owner.pendingHeaders.remove(taskId);
                // When no header mode was recorded, HeaderMode.DEFAULT is used.
                HeaderMode mode = modeResult != null ? modeResult : HeaderMode.DEFAULT;
                Logger3.warn("SocketAPIs",
                        StringBuilderUtils.toText(StringBuilderUtils.newBuilder()
                                .append("taskId=").append(taskId)
                                .append(" header wait timeout, fallback open")));
                owner.openFallback(taskId, mode, removedParams, sender);
            }
        }
        TraceLogger.end("SocketPlatformMisc@120d.schedulePendingTimeout$1L");
    }
}
