/*
 * Handles the cancel button of the grid-layout switch dialog by reporting a cancel click event and
 * then dismissing the dialog it is given.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;

public final class GridLayoutCancelListener implements DialogAction {
    public static final GridLayoutCancelListener INSTANCE = new GridLayoutCancelListener();

    @Override // app.ui.DialogAction
    public final void onCancelClick(LiveDialog liveDialog) {
        AigcEventReporter.report("switch_grid_layout", "click", "cancel");
        liveDialog.dismiss();
    }
}
