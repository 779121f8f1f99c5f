/*
 * Runs when a connect timeout for one task id fires. It first drops itself from the owner's
 * timeout table. If the registry entry is gone or no longer connecting and a sender is still
 * registered, it tears the connection down and posts sender actions 6 and 8.
 */
package app.ui;

public final class ConnectTimeoutTask implements Runnable {

    public final int taskId;
    public final SocketPlatform owner;

    public ConnectTimeoutTask(SocketPlatform owner, int taskId) {
        this.owner = owner;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        TraceLogger.begin("SocketPlatformMisc@120d.scheduleConnectTimeout$1L");
        SocketPlatform owner = this.owner;
        int taskId = this.taskId;
        // Removed first so the table no longer lists this timeout, whatever the branch below.
        owner.connectTimeouts.remove(taskId);
        SocketEntry entry = SocketRegistry.INSTANCE.get(taskId);
        java.util.concurrent.atomic.AtomicBoolean connecting = entry != null ? entry.connecting : null;
        // A missing registry entry counts as not connecting, so teardown still proceeds.
        boolean stillConnecting = connecting != null && connecting.get();
        if (!stillConnecting) {
            MessageSender removed = owner.senders.remove(taskId);
            // A null sender means the task was already cleaned up, so nothing else is touched.
            if (removed != null) {
                SocketEntry connectionState = SocketRegistry.INSTANCE.remove(taskId);
                if (connectionState != null) {
                    // Clears the flag before stopping so anything reading it sees the connection
                    // as ended.
                    connectionState.connecting.set(false);
                    connectionState.socket.stopConnection();
                }
                owner.pendingReads.remove(taskId);
                owner.pendingHeaders.remove(taskId);
                owner.closeSocket(taskId);
                // Both actions are posted for the same sender, 6 before 8.
                owner.post(new SenderAction(removed, 6));
                owner.post(new SenderAction(removed, 8));
            }
        }
        TraceLogger.end("SocketPlatformMisc@120d.scheduleConnectTimeout$1L");
    }
}
