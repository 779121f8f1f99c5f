/*
 * Callbacks for the two outcomes of a confirmation, cancel or confirm.
 */
package app.ui;

public interface ConfirmCallbacks {
    void onCancel();

    void onConfirm();
}
