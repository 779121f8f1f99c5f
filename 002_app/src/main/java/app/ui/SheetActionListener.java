/*
 * Three user actions of a debug selection sheet: confirm success, close the panel, and confirm
 * cancel.
 */
package app.ui;

public interface SheetActionListener {
    void onConfirmSelectSuccess();
    void onClosePanel();
    void onConfirmSelectCancel();
}
