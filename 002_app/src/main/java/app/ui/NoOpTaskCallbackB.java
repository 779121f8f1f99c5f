/*
 * Task callback that ignores both its start and completion events and keeps no state of its own.
 */
package app.ui;

// No-op implementation of TaskCallback interface.
public final class NoOpTaskCallbackB implements TaskCallback {
    @Override
    public final void onComplete(AigcResultInfo resultInfo, AigcSourceType sourceType, String serverTaskId, String templateId) { }
    @Override
    public final void onStart(String id) { }
}
