/*
 * Receives task events and lifecycle status updates for stored tasks.
 */
package app.ui;

public interface TaskEventSink {
    void notifyTaskEvent(RestoreFailedState restoreFailedState, TaskIdKey taskIdKey, String str, String str2);

    void updateStatus(LifecycleState3 lifecycleState3);
}
