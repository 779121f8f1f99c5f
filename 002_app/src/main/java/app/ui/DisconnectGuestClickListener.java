/*
 * Reacts to the disconnect entry of an action sheet. It closes the sheet, then takes one of two
 * paths chosen by the behavior's isLinkRoom flag, each logging the disconnect for the current user
 * and posting a request event on the behavior's data channel. Both paths tag the request with the
 * source "guest_icon" and the same fixed code, and both finish with a "disconnect" action record.
 */
package app.ui;

import com.bytedance.android.live.design.view.sheet.action.LiveActionSheetDialog;
import com.bytedance.android.live.liveinteract.gamelink.model.ShowGuestDisconnectDialogEvent;
import com.bytedance.android.live.liveinteract.linkroom.toolbarbehavior.ToolbarMultiGuestManageBehavior;
import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.GuestDisconnectByWindowWithConfirmEvent;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import kotlin.Pair;

/**
 * 下麦点击监听器
 */
public final class DisconnectGuestClickListener implements SheetActionListener {

    public final ToolbarMultiGuestManageBehavior behavior;

    public DisconnectGuestClickListener(ToolbarMultiGuestManageBehavior behavior) {
        this.behavior = behavior;
    }

    @Override
    public final void onAction(LiveActionSheetDialog dialog) {
        dialog.dismiss();
        DialogUtils.dismissDialog(dialog);
        // Link-room path logs through GuestEventTracker and posts ShowGuestDisconnectDialogEvent;
        // the other path logs the guest name and posts GuestDisconnectByWindowWithConfirmEvent
        // instead.
        if (behavior.isLinkRoom) {
            GuestEventTracker tracker = GuestEventTracker.INSTANCE;
            String identity = GuestSettings.getInstance().guestIdentifier;
            long guestId = UserService.getInstance().user().getCurrentUserId();
            String roomId = AppContext.getInstance().getCurrentRoomId();
            // A missing room id is logged as an empty string rather than passed on as null.
            if (roomId == null) {
                roomId = "";
            }
            tracker.logDisconnect(guestId, "guest_icon", identity, roomId);
            DataChannel dataChannel = behavior.dataChannel;
            // Without a data channel the event is skipped, but the tracking calls still run.
            if (dataChannel != null) {
                dataChannel.putValue(ShowGuestDisconnectDialogEvent.class, new Pair<>("guest_icon", 10002));
            }
        } else {
            String guestName = behavior.getGuestInfo().guestName;
            LinkTracker.trackLinkEvent(UserService.getInstance().user().getCurrentUserId(), "guest", "guest_icon", guestName, ChannelIdProvider.getCount(ServiceLocator.getInstance()));
            DataChannel dataChannel2 = behavior.dataChannel;
            if (dataChannel2 != null) {
                dataChannel2.putValue(GuestDisconnectByWindowWithConfirmEvent.class, new Pair<>("guest_icon", 10002));
            }
        }
        // Runs on both branches, after the branch-specific event.
        GuestInviteTracker.trackAction("disconnect");
    }
}
