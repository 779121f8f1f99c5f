/*
 * Maps network quality changes onto the video broadcast fragment's NetworkStatus. Statuses are
 * published at once, except that the stage network setting's v3 group delays non-normal ones.
 * Every call logs the raw quality.
 */
package app.ui;

import android.os.Handler;

import com.bytedance.android.live.broadcast.api.NetworkStatus;
import com.bytedance.android.livesdk.broadcast.video.VideoBroadcastInteractionFragment;
import com.bytedance.android.livesdk.livesetting.broadcast.TTLHStageNetworkOptV2Setting;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import Y.ARunnableS18S0101000_17_I1;

public final class VideoNetworkStatusListener implements NetworkStatusCallback {
   public final VideoBroadcastInteractionFragment fragment;

   public VideoNetworkStatusListener(VideoBroadcastInteractionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onNetworkQualityChanged(NetworkQuality networkQuality) {
      int status;
      // Null, or any quality other than NOT_AVAILABLE and WEAK, maps to 1. NOT_AVAILABLE maps to 3
      // and WEAK maps to 2.
      if (networkQuality == null) {
         status = 1;
      } else {
         switch (networkQuality) {
         case NOT_AVAILABLE:
            status = 3;
            break;
         case WEAK:
            status = 2;
            break;
         default:
            status = 1;
            break;
         }
      }

      TTLHStageNetworkOptV2Setting setting = TTLHStageNetworkOptV2Setting.INSTANCE;
      boolean groupV3 = setting.groupV3();
      if (groupV3) {
         if (status == 1) {
            // A normal status cancels any pending delayed report.
            ARunnableS18S0101000_17_I1 pendingTask = this.fragment.networkStatusTask;
            if (pendingTask != null) {
               MainThreadHandler.get().removeCallbacks(pendingTask);
            }
            DataChannel channel = this.fragment.dataChannel;
            channel.put(NetworkStatus.class, status);
         } else {
            VideoBroadcastInteractionFragment fragment = this.fragment;
            // The task is stored on the fragment so that a later normal status can remove it from
            // the main-thread handler.
            ARunnableS18S0101000_17_I1 task = fragment.networkStatusTask = new ARunnableS18S0101000_17_I1(status, fragment, 8);
            Handler handler = MainThreadHandler.get();
            // The interval is multiplied by 1000. For example, WEAK with an interval of 3 posts
            // status 2 with a delay of 3000.
            ViewUtils.postDelayed(setting.getTTNetInterval() * 1000, handler, task);
         }
      } else {
         // Outside the v3 group, every status, normal or not, is published right away.
         DataChannel channel = this.fragment.dataChannel;
         channel.put(NetworkStatus.class, status);
      }

      BroadcastLogger.info("VideoBroadcastInteractionFragment", StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("ttNetStatusChangedCallback (from TTNet): ").append(networkQuality)));
   }
}
