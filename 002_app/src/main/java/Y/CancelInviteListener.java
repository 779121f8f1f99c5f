/*
 * Runs one of two dialog button actions, chosen by the type code given at construction. Type 0
 * dismisses a cancel-invite prompt, reports and tracks the cancellation, tells the view holder's
 * link listener and sends a cancel report for the room. Type 1 dismisses the prompt, turns off the
 * invite dialog setting, notifies a user through the invite handler and tracks the click. onAction
 * casts the untyped host, target and extra fields to the types each case expects, so the
 * constructor arguments must match the chosen type. Any other type returns without dismissing the
 * dialog.
 */
package Y;

import app.ui.AnalyticsReporter5;
import app.ui.AnchorBtnEvent;
import app.ui.AudioSettings;
import app.ui.DialogAction;
import app.ui.LinkActionListener;
import app.ui.LinkInviteHandler;
import app.ui.LinkTracker;
import app.ui.LiveEventTracker2;
import app.ui.LiveSettings5;
import app.ui.MultiGuestUserViewHolder;

import android.content.Context;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.livesdk.chatroom.model.interact.LinkPlayerInfo;
import com.bytedance.android.livesdkapi.depend.model.live.Room;

public class CancelInviteListener implements DialogAction {
    // Selects which dialog action this instance performs.
    public final int type;
    public Object host;
    public Object target;
    public String source;
    public Object extra;

    /**
     * The arguments are stored without checks, so objects that don't fit the type only fail with a
     * ClassCastException when the button is pressed.
     */
    public CancelInviteListener(Object host, Object target, String source, Object extra, int type) {
        this.type = type;
        this.host = host;
        this.target = target;
        this.source = source;
        this.extra = extra;
    }

    @Override
    public void onAction(LiveDialog liveDialog) {
        switch (this.type) {
            case 0: {
                liveDialog.dismiss();
                MultiGuestUserViewHolder multiGuestUserViewHolder = (MultiGuestUserViewHolder) this.host;
                LinkPlayerInfo linkPlayerInfo = (LinkPlayerInfo) this.target;
                Room room = (Room) this.extra;
                // The report uses the holder's extra data for this player and the source string
                // passed at construction.
                multiGuestUserViewHolder.reportAction(linkPlayerInfo, "cancel_invite", this.source, multiGuestUserViewHolder.getActionExtra(linkPlayerInfo));
                new AnchorBtnEvent("cancelInviteAlert", "cancelBtn").track();
                LinkActionListener linkActionListener = multiGuestUserViewHolder.mLinkActionListener;
                // When the holder has no link listener, no callback fires, but the tracking and
                // the report below still run.
                if (linkActionListener != null) {
                    linkActionListener.onInviteCanceled(linkPlayerInfo, room.getId());
                }
                // The cancel report takes the room owner's id, the invited player's user id, the
                // room id and the current audio session id.
                AnalyticsReporter5.reportInviteCancel(room.getOwnerUserId(), linkPlayerInfo.mUser.getId(), room.getId(), true, true, AudioSettings.getSessionId());
                return;
            }
            case 1:
                liveDialog.dismiss();
                // This is the same write to the shared invite dialog setting that
                // EditTitleDialogListener makes in its type 2.
                LiveSettings5.inviteDialogEnabled.setValue(Boolean.FALSE);
                ((LinkInviteHandler) this.host).notifyUser(2, (User) this.target, (Context) this.extra);
                LinkTracker.track(0, 1, this.source, LiveEventTracker2.sourceType, "click", false, ((User) this.target).getId());
                return;
            default:
                return;
        }
    }
}
