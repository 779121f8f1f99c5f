/*
 * Callbacks a panel returns from the panel factory, as used by SharePanelCallbacks.
 */
package app.ui;

public interface PanelCallback {
    void onPackageChanged(DownloadController downloadController);

    void onRefresh();

    void setFullHeight(boolean z);
}
