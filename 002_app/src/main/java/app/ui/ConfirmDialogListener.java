package app.ui;

/**
 * Dialog listener for confirm actions
 */
public interface ConfirmDialogListener {

    /**
     * Called when user confirms the action
     */
    void onConfirm();

    /**
     * Called when user cancels the action
     */
    void onCancel();
}
