/*
 * Another TaskCallback whose two handlers are empty, so start and completion calls return at once.
 */
package app.ui;

// No-op implementation of TaskCallback interface.
public final class NoOpTaskCallbackD implements TaskCallback {
    @Override
    public final void onComplete(AigcResultInfo resultInfo, AigcSourceType sourceType, String serverTaskId, String templateId) { }
    @Override
    public final void onStart(String id) { }
}
