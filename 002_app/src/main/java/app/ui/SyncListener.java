/*
 * Listener for a sync result: onSync with a status code, or onFailed.
 */
package app.ui;

public interface SyncListener {
    void onFailed();

    void onSync(int status);
}
