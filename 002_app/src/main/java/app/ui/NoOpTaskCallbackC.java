/*
 * TaskCallback with empty onStart and onComplete bodies; any event passed to it has no effect.
 */
package app.ui;

// No-op implementation of TaskCallback interface.
public final class NoOpTaskCallbackC implements TaskCallback {
    @Override
    public final void onComplete(AigcResultInfo resultInfo, AigcSourceType sourceType, String serverTaskId, String templateId) { }
    @Override
    public final void onStart(String id) { }
}
