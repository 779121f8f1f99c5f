/*
 * Task callback that forwards only the start event to the given handle, calling its onStart
 * without the id, and ignores completion.
 */
package app.ui;

// TaskCallback that notifies a handle on start.
public final class StartNotifyingTaskCallback implements TaskCallback {
    public final TaskHandle2 listener;
    public StartNotifyingTaskCallback(TaskHandle2 handle) { this.listener = handle; }
    @Override
    public final void onStart(String id) { listener.onStart(); }
    @Override
    public final void onComplete(AigcResultInfo resultInfo, AigcSourceType sourceType, String serverTaskId, String templateId) { }
}
