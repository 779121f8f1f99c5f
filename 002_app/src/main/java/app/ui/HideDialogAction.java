/*
 * A stateless shared action whose perform dismisses the given dialog, with no other effect.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class HideDialogAction implements DialogAction {
    public static final HideDialogAction INSTANCE = new HideDialogAction();

    @Override
    public final void perform(LiveDialog dialog) {
        dialog.dismiss();
    }
}
