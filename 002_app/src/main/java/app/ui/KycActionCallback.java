/*
 * Hooks that a KYC prompt calls when it is shown, confirmed, cancelled or dismissed.
 */
package app.ui;

public interface KycActionCallback {
    void onCancel();

    void onConfirm();

    void onDismiss();

    void onShow();
}
