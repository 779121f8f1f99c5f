/*
 * Shared stateless dialog action whose click handler only dismisses the dialog it receives; the
 * single INSTANCE serves every caller.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAltAction implements DialogAction {
    public static final DismissDialogAltAction INSTANCE = new DismissDialogAltAction();

    @Override
    public final void onClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
