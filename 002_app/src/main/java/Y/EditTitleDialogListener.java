/*
 * Handles dialog confirmations for four actions, chosen by the type code. Types 0 and 1 send a
 * live-title update for the current room. They differ only in whether the confirm event goes
 * through a text header list fragment or through the text header presenter. Type 2 turns off the
 * invite dialog setting and notifies a guest. Type 3 either zooms the manage panel to a guest or
 * just dismisses. In types 0 and 1 the source field carries the new title, and host, target and
 * source are cast per case, so the constructor arguments must fit the type.
 */
package Y;

import app.ui.DialogAction;
import app.ui.EventType9;
import app.ui.GuestInviteHandler;
import app.ui.LinkMicController2;
import app.ui.LinkTracker;
import app.ui.LiveEventTracker2;
import app.ui.LiveSettings5;
import app.ui.MultiGuestManagePanel;
import app.ui.NetworkRequestWrapper;
import app.ui.ResponseMapper;
import app.ui.RoomDataKey;
import app.ui.ServiceLocator9;
import app.ui.TextHeaderInfo;
import app.ui.TextHeaderPresenter;
import app.ui.ZoomState;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.play.common.IMultiGuestPlayApi;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.textheader.common.fragment.TextHeaderListFragment;
import com.bytedance.android.live.liveinteract.multilive.model.EditLiveInfoParams;
import com.bytedance.android.livesdkapi.depend.model.live.Room;
import com.bytedance.ies.sdk.datachannel.DataChannelGlobal;

public class EditTitleDialogListener implements DialogAction {
    // Selects which dialog action this instance performs.
    public final int type;
    public Object host;
    public Object target;
    public String source;

    public EditTitleDialogListener(Object host, Object target, String source, int type) {
        this.type = type;
        this.host = host;
        this.target = target;
        this.source = source;
    }

    @Override
    public void onAction(LiveDialog liveDialog) {
        switch (this.type) {
            case 0:
                // When no room is in the global data channel, the room id stays 0 and the update
                // request is still sent with id 0.
                long roomId = 0;
                Room room = (Room) DataChannelGlobal.instance.get(RoomDataKey.class);
                if (room != null) {
                    roomId = room.getId();
                }
                EditLiveInfoParams editLiveInfoParams = new EditLiveInfoParams();
                String title = this.source;
                // A null title is sent as an empty string, so the request never carries a null
                // title.
                if (title == null) {
                    title = "";
                }
                editLiveInfoParams.roomId = roomId;
                editLiveInfoParams.title = title;
                ServiceLocator9.get();
                // The request is built, given a response mapper and started. The dialog is
                // dismissed as soon as start returns, and this method does nothing with the
                // response.
                NetworkRequestWrapper.wrap(((IMultiGuestPlayApi) ServiceLocator9.createService(IMultiGuestPlayApi.class)).requestUpdateLiveTitle(editLiveInfoParams)).subscribe(new ResponseMapper<>()).start();
                liveDialog.dismiss();
                // The set-title confirm event goes through the host fragment with the header's
                // personal info, not the whole header.
                TextHeaderListFragment.sendPersonalEvent((TextHeaderListFragment) this.host, EventType9.SET_TITLE_CONFIRM, ((TextHeaderInfo) this.target).personalInfo);
                return;
            case 1:
                long roomId2 = 0;
                Room room2 = (Room) DataChannelGlobal.instance.get(RoomDataKey.class);
                if (room2 != null) {
                    roomId2 = room2.getId();
                }
                EditLiveInfoParams editLiveInfoParams2 = new EditLiveInfoParams();
                String title2 = this.source;
                if (title2 == null) {
                    title2 = "";
                }
                editLiveInfoParams2.roomId = roomId2;
                editLiveInfoParams2.title = title2;
                ServiceLocator9.get();
                NetworkRequestWrapper.wrap(((IMultiGuestPlayApi) ServiceLocator9.createService(IMultiGuestPlayApi.class)).requestUpdateLiveTitle(editLiveInfoParams2)).subscribe(new ResponseMapper<>()).start();
                liveDialog.dismiss();
                // The request is the same as in type 0, but the confirm event goes through the
                // presenter with the whole header info.
                TextHeaderPresenter.sendEvent(EventType9.SET_TITLE_CONFIRM, (TextHeaderInfo) this.target);
                return;
            case 2:
                liveDialog.dismiss();
                // This follows type 1 of CancelInviteListener, except that this handler's
                // notifyUser takes no context.
                LiveSettings5.inviteDialogEnabled.setValue(Boolean.FALSE);
                ((GuestInviteHandler) this.host).notifyUser(2, (User) this.target);
                LinkTracker.track(0, 1, this.source, LiveEventTracker2.sourceType, "click", false, ((User) this.target).getId());
                return;
            case 3:
                // The panel zooms only when the controller's link user is CAN_ZOOM_TO_MIN. In that
                // case the dialog is handed to zoomToGuest and not dismissed here. In every other
                // case the dialog is simply dismissed.
                if (((LinkMicController2) this.host).getLinkUser() == ZoomState.CAN_ZOOM_TO_MIN) {
                    MultiGuestManagePanel multiGuestManagePanel = (MultiGuestManagePanel) this.target;
                    multiGuestManagePanel.zoomToGuest(this.source, liveDialog, true, true, multiGuestManagePanel.zoomTarget, false);
                    return;
                }
                liveDialog.dismiss();
                return;
            default:
                return;
        }
    }
}
