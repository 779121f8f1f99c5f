/*
 * Shared stateless dialog action whose click handler only dismisses the dialog it receives; the
 * single INSTANCE serves every caller.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction2 implements DialogAction {
    public static final DismissDialogAction2 INSTANCE = new DismissDialogAction2();

    @Override
    public final void onClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
