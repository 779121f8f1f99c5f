/*
 * Result of saving a setting: cancelled, failed with a message, or succeeded.
 */
package app.ui;

public interface SettingSaveCallback {
    void onCancel();

    void onError(String str);

    void onSuccess();
}
