/*
 * Holds the process-wide list of hangup-apply status listeners and ties the registration of the
 * shared message listener to that list. The first addListener call registers messageListener for
 * the skylight-update message type, and a removeListener call that leaves the list empty
 * unregisters it. While the hangup P2 setting is off, both methods only log.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestHangupP2EnableSetting;

import java.util.ArrayList;
import java.util.List;

public final class HangupApplyStatusHelper {
   public static final HangupApplyStatusHelper INSTANCE = new HangupApplyStatusHelper();
   public static final List<HangupApplyStatusListener> listeners = new ArrayList<>();
   public static final HangupApplyMessageListener messageListener = new HangupApplyMessageListener();
   /**
    * Tracks whether messageListener is currently registered, so that repeated addListener calls
    * register it only once.
    */
   public static boolean initialized;

   public static void addListener(HangupApplyStatusListener listener) {
      if(!MultiGuestHangupP2EnableSetting.isEnable()) {
         LiveLogger.info("MultiHangupApplyStatusUpdateHelper", "MultiGuestHangupP2EnableSetting is not enable");
      } else {
         LiveLogger.info("legolas_im", "addHangupApplyStatusListener");
         if(!initialized) {
            LiveLogger.info("legolas_im", "MultiHangupApplyStatusUpdateHelper init");
            MessageListenerRegistry.addMessageListener(MessageType.MULTI_GUEST_UPDATE_SKYLIGHT_MESSAGE.getIntType(), messageListener);
            initialized = true;
         }

         // Duplicates are skipped so that each listener gets a single callback per message.
         if(!listeners.contains(listener)) {
            listeners.add(listener);
         }

      }
   }

   public static void removeListener(HangupApplyStatusListener listener) {
      if(!MultiGuestHangupP2EnableSetting.isEnable()) {
         LiveLogger.info("MultiHangupApplyStatusUpdateHelper", "MultiGuestHangupP2EnableSetting is not enable");
      } else {
         LiveLogger.info("legolas_im", "removeHangupApplyStatusListener");
         listeners.remove(listener);
         // This also runs when the removed listener was never in the list, as long as the list is
         // now empty. Resetting initialized lets the next addListener register again.
         if(listeners.isEmpty()) {
            MessageListenerRegistry.removeMessageListener(MessageType.MULTI_GUEST_UPDATE_SKYLIGHT_MESSAGE.getIntType(), messageListener);
            initialized = false;
         }

      }
   }
}
