/*
 * Confirmation callback for stopping a theme card. It dismisses the LiveDialog, reports a "stop"
 * event and dispatches AnchorStopAction, all keyed by the timestamp captured when the callback was
 * built.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.aitheme.anchor.view.panel.AiThemeListDialog;

public final class StopDialogCallback implements DialogAction {
    public final AiThemeListDialog dialog;
    public final long timestamp;

    public StopDialogCallback(AiThemeListDialog aiThemeListDialog, long j) {
        this.dialog = aiThemeListDialog;
        this.timestamp = j;
    }

    @Override
    public void onStopConfirmed(LiveDialog liveDialog) {
        // Dismiss runs first, so the dialog is already closed before reporting and dispatch run.
        liveDialog.dismiss();
        AiThemeListDialog.reportEventWithDefaults$default(this.dialog, "stop", this.timestamp, null, 12);
        this.dialog.getViewModel().dispatch(new AnchorStopAction(this.timestamp));
    }
}
