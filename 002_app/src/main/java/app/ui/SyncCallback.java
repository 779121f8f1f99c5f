/*
 * Two-outcome callback for a sync: success or failure.
 */
package app.ui;

public interface SyncCallback {
    void onSuccess();
    void onFailed();
}
