/*
 * Dispatches a dialog dismissal to one of five handlers, picked by the branch number given at
 * construction. The two untyped slots carry that handler's context objects and are cast to the
 * types the handler expects, so a mismatched pair fails with ClassCastException on dismiss. Case 0
 * sets a shared background panel's state to 1 through a data channel. Cases 1 and 2 trigger the
 * notice-board manage panel unless the sheet's isRefine flag is set. Cases 3 and 4 post a
 * linkmic_apply message for the applicant's user id through a user-info fragment's data channel.
 */
package listeners;

import app.ui.EmoteHolder;
import common.LinkmicApplyInfo;
import common.NoticeBoardPanelHost;
import app.ui.SelectableSheet;
import common.SharedBgPanel;
import common.SharedBgPanelHost;
import app.ui.ZoomAnchorPresenter;

import android.content.DialogInterface;

import com.bytedance.android.live.UserWannaSendMessageEvent;
import com.bytedance.android.live.liveinteract.api.ShowNoticeBoardManagePanel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.theme.sharedbg.anchor.MultiGuestSharedBgAnchorViewModel;
import com.bytedance.android.live.liveinteract.multiguestv3.main.userinfo.common.MultiGuestUserInfoFragment;
import com.bytedance.android.live.liveinteract.voicechat.main.link.guest.VoiceChatUserInfoFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

public class UserInfoDismissListener implements DialogInterface.OnDismissListener {
   /**
    * Selects the handler in onDismiss; a value outside 0 to 4 makes dismissal do nothing, since
    * the switch has no default.
    */
   public final int branch;
   /**
    * First context object: a DataChannel (case 0), a SelectableSheet (cases 1 and 2) or a
    * user-info fragment (cases 3 and 4).
    */
   public Object field;
   /**
    * Second context object: the notice-board host, the presenter or the LinkmicApplyInfo; case 0
    * never reads it.
    */
   public Object field2;

   /**
    * A null channel, panel host or panel skips the reset without error; only when all three exist
    * is the panel state set to 1.
    */
   public static final void resetSharedBgPanel(UserInfoDismissListener listener, DialogInterface dialogInterface) {
      DataChannel dataChannel = (DataChannel)listener.field;
      if (dataChannel != null) {
         SharedBgPanelHost panelHost = MultiGuestSharedBgAnchorViewModel.getPanelHost(dataChannel);
         if (panelHost != null) {
            SharedBgPanel panel = panelHost.getPanel();
            if (panel != null) {
               panel.setState(1);
            }
         }
      }
   }

   /**
    * Only a sheet without isRefine triggers the manage panel, through the host's own data channel;
    * field2 is cast only on that path, so its content is not checked when isRefine is true.
    */
   public static final void showNoticeBoardPanel(UserInfoDismissListener listener, DialogInterface dialogInterface) {
      if (!((SelectableSheet)listener.field).isRefine) {
         ((NoticeBoardPanelHost)listener.field2).dataChannel.trigger(ShowNoticeBoardManagePanel.class);
      }
   }

   public static final void showNoticeBoardPanelFromAnchor(UserInfoDismissListener listener, DialogInterface dialogInterface) {
      if (!((SelectableSheet)listener.field).isRefine) {
         // Same rule as showNoticeBoardPanel, but the channel is reached through the presenter's
         // host.
         ZoomAnchorPresenter presenter = (ZoomAnchorPresenter)listener.field2;
         presenter.host.dataChannel.trigger(ShowNoticeBoardManagePanel.class);
      }
   }

   public static final void sendLinkmicApplyFromVoiceChat(UserInfoDismissListener listener, DialogInterface dialogInterface) {
      // When the fragment has no channel, the apply message is dropped and nothing else happens.
      DataChannel dataChannel = ((VoiceChatUserInfoFragment)listener.field).dataChannel;
      if (dataChannel != null) {
         LinkmicApplyInfo applyInfo = (LinkmicApplyInfo)listener.field2;
         // The event payload is built from the applicant's userId and the linkmic_apply key;
         // field2 must hold a LinkmicApplyInfo.
         EmoteHolder message = new EmoteHolder(0, applyInfo.userId, "linkmic_apply", false);
         dataChannel.post(UserWannaSendMessageEvent.class, message);
      }
   }

   /**
    * Same as sendLinkmicApplyFromVoiceChat, except that the channel comes from a multi-guest
    * user-info fragment.
    */
   public static final void sendLinkmicApplyFromMultiGuest(UserInfoDismissListener listener, DialogInterface dialogInterface) {
      DataChannel dataChannel = ((MultiGuestUserInfoFragment)listener.field).dataChannel;
      if (dataChannel != null) {
         LinkmicApplyInfo applyInfo = (LinkmicApplyInfo)listener.field2;
         EmoteHolder message = new EmoteHolder(0, applyInfo.userId, "linkmic_apply", false);
         dataChannel.post(UserWannaSendMessageEvent.class, message);
      }
   }

   /**
    * Slots are stored in argument order: first into field, second into field2.
    */
   public UserInfoDismissListener(Object first, Object second, int branch) {
      this.branch = branch;
      this.field = first;
      this.field2 = second;
   }

   // Each instance handles one dismiss case, chosen by branch.
   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch(this.branch) {
      case 0:
         resetSharedBgPanel(this, dialogInterface);
         break;
      case 1:
         showNoticeBoardPanel(this, dialogInterface);
         break;
      case 2:
         showNoticeBoardPanelFromAnchor(this, dialogInterface);
         break;
      case 3:
         sendLinkmicApplyFromVoiceChat(this, dialogInterface);
         break;
      case 4:
         sendLinkmicApplyFromMultiGuest(this, dialogInterface);
      }

   }
}
