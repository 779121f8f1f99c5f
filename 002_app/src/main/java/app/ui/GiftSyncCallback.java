/*
 * Outcome of a gift sync: onFailed carries an integer code, and onSuccess carries nothing.
 */
package app.ui;

public interface GiftSyncCallback {
    void onFailed(int i);

    void onSuccess();
}
