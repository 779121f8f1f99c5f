/*
 * Shows and hides a modal loading dialog for the given Context, keeping the current dialog in a
 * field between the two calls.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;

public final class LoadingDialogController2 implements SnapshotRepairer {
    public final Context context;
    public LoadingDialog3 dialog;

    public LoadingDialogController2(Context context) { this.context = context; }

    @Override
    public final void show() {
        LoadingDialog3 loadingDialog = new LoadingDialog3(this.context);
        loadingDialog.setMessage(loadingDialog.getContext().getString(2131850351));
        loadingDialog.setCancelable(false);
        loadingDialog.setCloseButtonVisible(false);
        loadingDialog.setProgressVisible(true);
        ViewUtils.showDialog(loadingDialog);
        this.dialog = loadingDialog;
    }

    @Override
    public final void hide() {
        Dialog dlg = this.dialog;
        if (dlg != null) {
            dlg.hide();
        }
        // Clearing the field makes a second hide, or a hide before any show, do nothing.
        this.dialog = null;
    }
}
