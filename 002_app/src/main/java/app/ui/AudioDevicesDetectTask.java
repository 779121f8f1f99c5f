/*
 * Runnable that opens a named trace section and asks the broadcast service for its audio devices
 * detector. It then starts detection with the game broadcast fragment's context, passing false as
 * the second argument.
 */
package app.ui;

import android.content.Context;

import com.bytedance.android.live.broadcast.api.IBroadcastService;
import com.bytedance.android.livesdk.broadcast.utils.LiveAudioDevicesDetector;
import com.bytedance.android.livesdk.comp.impl.gameanchor.ui.GameBroadcastInteractionFragment;

public final class AudioDevicesDetectTask implements Runnable {
   public final GameBroadcastInteractionFragment fragment;

   public AudioDevicesDetectTask(GameBroadcastInteractionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void run() {
      String section = "GameBroadcastInteractionFragment@31ae.onActivityCreated$1";
      TraceLogger.beginSection(section);

      try {
         // A null detector only skips detection, and the trace section is still closed below.
         LiveAudioDetector detector = ServiceLocator7.getService(IBroadcastService.class).getLiveAudioDevicesDetector();
         if (detector != null) {
            // getContext returns null when the fragment is not attached, and that null is passed
            // on to startDetect.
            Context context = this.fragment.getContext();
            ((LiveAudioDevicesDetector) detector).startDetect(context, false);
         }
      } catch (Throwable e) {
         // Throwables the filter chooses to swallow are dropped so the task ends normally; all
         // others are rethrown.
         if (!ExceptionFilter.shouldSwallow(e)) {
            throw e;
         }
      }

      TraceLogger.endSection(section);
   }
}
