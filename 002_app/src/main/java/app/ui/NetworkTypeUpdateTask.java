/*
 * Runnable that moves a NetworkInfoHolder to a new ServiceStatus and notifies each registered
 * listener with the old and new status, between trace markers.
 */
package app.ui;

public final class NetworkTypeUpdateTask implements Runnable {
        public final NetworkInfoHolder manager;
        public final ServiceStatus status;

        public NetworkTypeUpdateTask(NetworkInfoHolder manager, ServiceStatus status) {
            this.manager = manager;
            this.status = status;
        }

        @Override
        public void run() {
            NetworkInfoHolder holder = manager;
            ServiceStatus newStatus = status;
            TraceLogger.begin("NetworkStateManager@c3ee.updateNetworkAvailableType$1L");
            ServiceStatus oldStatus = holder.currentStatus;
            // The comparison is by reference, so posting the current status again notifies no one.
            if (newStatus != oldStatus) {
                holder.currentStatus = newStatus;
                for (NetworkTypeListener listener : holder.listeners) {
                    // Listeners run after currentStatus is updated, so a listener reading the
                    // holder already sees the new status.
                    listener.onChange(oldStatus, holder.currentStatus);
                }
            }
            TraceLogger.end("NetworkStateManager@c3ee.updateNetworkAvailableType$1L");
        }
    }
