/*
 * A stateless shared action whose perform just dismisses the dialog it is handed.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class CloseDialogAction implements DialogAction {
    public static final CloseDialogAction INSTANCE = new CloseDialogAction();

    @Override
    public final void perform(LiveDialog dialog) {
        dialog.dismiss();
    }
}
