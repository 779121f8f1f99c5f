/*
 * Confirm-button handler for a leave alert: it dismisses the dialog, reports a
 * linkedLeaveAlert/confirmBtn event, and then asks the guest widget to leave the link with the
 * stored runnable and false.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;

public final class LinkedLeaveConfirmAction implements DialogAction {
    public final MultiGuestV3GuestWidget widget;
    public final Runnable runnable;

    public LinkedLeaveConfirmAction(MultiGuestV3GuestWidget multiGuestV3GuestWidget, Runnable runnable) {
        this.widget = multiGuestV3GuestWidget;
        this.runnable = runnable;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        // The dismissal comes first, so the dialog is already closed if the report or the leave
        // call throws.
        liveDialog.dismiss();
        new AnchorBtnEvent("linkedLeaveAlert", "confirmBtn").report();
        this.widget.leaveLink(this.runnable, false);
    }
}
