/*
 * Handles four dismiss cases for sharing and music screens, picked by branch. Case 0 opens the
 * add-song flow for the host activity, passing chat room info only when the chat room service is
 * present. Case 1 exits full-screen clean mode on a detail page, then tells the share extension
 * service that the share for an Aweme was dismissed. Case 2 reports an offline-mode toast cancel
 * while a BooleanRef flag is false, then always runs a callback. Case 3 clears the
 * download-and-share dialog state, starts a background auth coroutine and notifies the share
 * service, dialog queue, auto-scroll service and event bus, in that order.
 */
package listeners;

import common.BooleanRef;
import app.ui.ChatRoomServiceProvider;
import common.CleanModeChangeEvent;
import common.CoroutineDispatchers;
import common.CoroutineLauncher;
import common.DialogQueueProvider;
import app.ui.DownloadShareAuthCoroutine;
import app.ui.DspManager;
import common.EventDispatcher;
import common.FypAutoScrollServiceProvider;
import common.HostActivity;
import app.ui.OfflineEventTracker;
import common.ShareDialogStateEvent;
import common.StringBuilderUtils;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import com.ss.android.ugc.aweme.detail.platform.DetailPageComponent;
import com.ss.android.ugc.aweme.feed.FypAutoScrollService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.im.service.chatroom.IIMChatRoomOpenService;
import com.ss.android.ugc.aweme.internalshare.impl.fragment.DownloadAndShareFragment;
import com.ss.android.ugc.aweme.music.model.AddSongContextData;
import com.ss.android.ugc.aweme.music.model.DspPlatform;
import com.ss.android.ugc.aweme.share.ShareExtService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;

import kotlin.jvm.functions.Function0;

public class DownloadShareDismissListener implements DialogInterface.OnDismissListener {
   public final int branch;
   /**
    * First context: a HostActivity, DetailPageComponent, BooleanRef or DownloadAndShareFragment,
    * depending on branch.
    */
   public Object field;
   /**
    * Second context: AddSongContextData, an Aweme, a Function0 callback or a HostActivity,
    * depending on branch.
    */
   public Object field2;

   public static final void openAddSong(DownloadShareDismissListener listener, DialogInterface dialogInterface) {
      DspManager dspManager = DspManager.INSTANCE;
      HostActivity activity = (HostActivity)listener.field;
      // The provider may return null; the room info argument then becomes null instead of failing.
      IIMChatRoomOpenService chatRoomService = ChatRoomServiceProvider.get();
      dspManager.openAddSong(activity, chatRoomService != null ? chatRoomService.getRoomInfo((HostActivity)listener.field) : null, (AddSongContextData)listener.field2,
              DspPlatform.UNKNOWN, null, true);
   }

   public static final void onDetailShareDismiss(DownloadShareDismissListener listener, DialogInterface dialogInterface) {
      DetailPageComponent component = (DetailPageComponent)listener.field;
      HostActivity activity = component.getActivity();
      // With no activity, only a warning is logged, but the share service is still notified below.
      if (activity == null) {
         component.logger.warn("[exitFullScreenCleanMode] activity null");
      } else {
         component.resetCleanMode();
         // Clean mode is reset on the component first, then the change is broadcast with the
         // activity's hashCode attached.
         EventDispatcher.post(new CleanModeChangeEvent(false, 2, 1, activity.hashCode()));
         component.logger.info(StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("[exitFullScreenCleanMode] ").append(true)));
      }

      // Runs on both paths above, so the dismissal is always reported for the Aweme held in
      // field2.
      ServiceManager.get().getService(ShareExtService.class).onDetailShareDismissed((Aweme)listener.field2);
   }

   public static final void reportOfflineToastCancel(DownloadShareDismissListener listener, DialogInterface dialogInterface) {
      // The cancel is reported only while the BooleanRef holds false; the Function0 in field2 runs
      // either way, after any report.
      if (!((BooleanRef)listener.field).element) {
         OfflineEventTracker.report(OfflineEventTracker.INSTANCE, "click_offline_mode_toast", "offline_mode_page", null, null, null, null, null, null,
                 null, null, null, null, null, null, null, "open_popup", null, null, null, null, null, null, null,
                 null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                 null, null, null, null, "cancel_toast", null, null, null, null, null, null, null, "popup", null,
                 -32772, 6283263);
      }

      ((Function0)listener.field2).invoke();
   }

   public static final void onDownloadShareDismiss(DownloadShareDismissListener listener, DialogInterface dialogInterface) {
      ((DownloadAndShareFragment)listener.field).isDialogShowing = false;
      // The showing flag has already been cleared here, before any of the notifications below run.
      DownloadAndShareFragment fragment = (DownloadAndShareFragment)listener.field;
      HostActivity activity = (HostActivity)listener.field2;
      BaseSharePackage sharePackage = fragment.sharePackage;
      String enterFrom = sharePackage.extras.getString("enter_from");
      // A missing enter_from extra becomes an empty string, so the coroutine always gets a
      // non-null value.
      String safeEnterFrom = enterFrom == null ? "" : enterFrom;
      // The coroutine runs on the activity's lifecycle scope with the background dispatcher, so
      // the work is bound to that lifecycle and does not block the dismiss callback.
      CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(activity), CoroutineDispatchers.background, null, new DownloadShareAuthCoroutine(activity, safeEnterFrom, null), 2);
      ShareExtService shareExtService = ServiceManager.get().getService(ShareExtService.class);
      shareExtService.onDownloadShareDismissed(((DownloadAndShareFragment)listener.field).sharePackage);
      // Tells the activity's dialog queue that the downloaded_video_share_dialog entry is gone.
      DialogQueueProvider.get((HostActivity)listener.field2, null).onDialogDismissed("downloaded_video_share_dialog", false, null);
      FypAutoScrollService autoScrollService = FypAutoScrollServiceProvider.get();
      // The auto-scroll service may be absent; then its dialog flag is left alone.
      if (autoScrollService != null) {
         autoScrollService.setDialogShowing(false);
      }

      // The share dialog state event is posted last, after every service has been updated.
      EventDispatcher.post(new ShareDialogStateEvent(false, false, 6));
   }

   public DownloadShareDismissListener(Object first, Object second, int branch) {
      this.branch = branch;
      this.field = first;
      this.field2 = second;
   }

   // Each instance handles one dismiss case, chosen by branch.
   @Override
   public final void onDismiss(DialogInterface dialogInterface) {
      switch(this.branch) {
      case 0:
         openAddSong(this, dialogInterface);
         break;
      case 1:
         onDetailShareDismiss(this, dialogInterface);
         break;
      case 2:
         reportOfflineToastCancel(this, dialogInterface);
         break;
      case 3:
         onDownloadShareDismiss(this, dialogInterface);
      }

   }
}
