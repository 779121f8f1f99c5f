/*
 * Dialog action that makes the guest leave the link through GuestLeaveHelper, using the widget's
 * data channel and the close-room event's code when an event is present, and then dismisses the
 * dialog.
 */
package app.ui;

import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestWidget;

public final class GuestInfoDismissAction implements DialogAction {
    public final CloseRoomEvent event;
    public final MultiGuestV3GuestWidget widget;

    public GuestInfoDismissAction(CloseRoomEvent closeRoomEvent, MultiGuestV3GuestWidget multiGuestV3GuestWidget) {
        this.event = closeRoomEvent;
        this.widget = multiGuestV3GuestWidget;
    }

    @Override
    public final void onClick(LiveDialog liveDialog) {
        CloseRoomEvent closeRoomEvent = this.event;
        // With a null event a null code is passed rather than a default number; the two boolean
        // arguments are fixed for this action.
        GuestLeaveHelper.handleLeave(true, false, closeRoomEvent != null ? Integer.valueOf(closeRoomEvent.code) : null, this.widget.dataChannel);
        liveDialog.dismiss();
    }
}
