/*
 * Button action for a DesignatedGiftEditDialog. It hides the keyboard; then action 1 hands the
 * dialog's current giftConfig to onGiftConfirmed and closes, and action 2 closes without
 * confirming. Any other value only hides the keyboard.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.common.editor.pgc.DesignatedGiftEditDialog;

public final class DesignatedGiftSaveAction<T> implements LocationConsumer {
    public final DesignatedGiftEditDialog dialog;
    public final int action;

    public DesignatedGiftSaveAction(DesignatedGiftEditDialog designatedGiftEditDialog, int i) {
        super();
        this.dialog = designatedGiftEditDialog;
        this.action = i;
    }

    @Override
    public final void accept(Object obj) {
        PlaybookEditorUtils.hideKeyboard(this.dialog.getView());
        int i = this.action;
        if (i != 1) {
            if (i == 2) {
                this.dialog.close(1);
                return;
            }
            return;
        }
        DesignatedGiftEditDialog designatedGiftEditDialog = this.dialog;
        // Confirms with the config last assigned to the dialog, for example by
        // DesignatedGiftConfigListener.
        designatedGiftEditDialog.onGiftConfirmed.invoke(designatedGiftEditDialog.giftConfig);
        designatedGiftEditDialog.close(1);
    }
}
