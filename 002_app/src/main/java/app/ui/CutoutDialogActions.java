/*
 * Dialog listener that exits the SmartTrimPanel2 on either answer, passing true on confirm and
 * false on cancel.
 */
package app.ui;

public final class CutoutDialogActions implements ConfirmDialogListener {
    public final SmartTrimPanel2 panel;

    public CutoutDialogActions(SmartTrimPanel2 panel) {
        this.panel = panel;
    }

    @Override
    public final void onConfirm() {
        panel.exit(true);
    }

    @Override
    public final void onCancel() {
        panel.exit(false);
    }
}
