/*
 * Logs the outcome of the panel-confirm auto-match request: the error code, message and throwable
 * on failure, and a fixed line on success.
 */
package app.ui;

public final class PreferencePanelCallback implements ResponseCallback2 {
    @Override
    public final void onError(int i, String str, Throwable th) {
        Logger7.error("PreferencePanelServiceImpl",
                StringBuilderPool.release(StringBuilderPool.obtain().append("panel-confirm auto_match fail code=").append(i).append(" msg=")
                .append(str)), th);
    }

    @Override
    public final void onSuccess(Object obj) {
        Logger7.info("PreferencePanelServiceImpl", "panel-confirm auto_match success");
    }
}
