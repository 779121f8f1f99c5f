/*
 * Task callback whose start and completion handlers both do nothing, so every task event passed to
 * it is dropped.
 */
package app.ui;

// No-op implementation of TaskCallback interface.
public final class NoOpTaskCallbackA implements TaskCallback {
    @Override
    public final void onComplete(AigcResultInfo resultInfo, AigcSourceType sourceType, String serverTaskId, String templateId) { }
    @Override
    public final void onStart(String id) { }
}
