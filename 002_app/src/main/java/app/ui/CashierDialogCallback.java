/*
 * Callback for a cashier dialog's retry, cancel, confirm and dismiss actions.
 */
package app.ui;

public interface CashierDialogCallback {
    void onRetry();
    void onCancel();
    void onConfirm();
    void onDismiss();
}
