/*
 * Stateless dialog button action, shared through INSTANCE, that only dismisses the LiveDialog it
 * is clicked in.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class DismissDialogAction3 implements DialogAction {
    public static final DismissDialogAction3 INSTANCE = new DismissDialogAction3();

    @Override
    public final void onClick(LiveDialog liveDialog) {
        liveDialog.dismiss();
    }
}
