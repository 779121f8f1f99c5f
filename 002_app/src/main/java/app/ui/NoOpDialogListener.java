/*
 * Dialog listener whose cancel, dismiss and show callbacks do nothing.
 */
package app.ui;

public final class NoOpDialogListener implements DialogListener {
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDismiss() {
    }

    @Override
    public final void onShow() {
    }
}
