/*
 * Shared stateless dialog action whose click only dismisses the dialog it is given.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction implements DialogAction {
    public static final DismissDialogAction INSTANCE;

    static {
        INSTANCE = new DismissDialogAction();
    }

    @Override
    public final void onClick(final LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
