/*
 * Maps network quality changes onto the OBS broadcast fragment, with a feature gate choosing
 * between two status scales.
 */
package app.ui;

import com.bytedance.android.live.broadcast.api.NetworkStatus;
import com.bytedance.android.livesdk.broadcast.obs.OBSBroadcastInteractionFragment;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.Map;

public final class OBSNetworkStatusListener implements NetworkStatusCallback {
   public final OBSBroadcastInteractionFragment fragment;

   public OBSNetworkStatusListener(OBSBroadcastInteractionFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public void onNetworkQualityChanged(NetworkQuality networkQuality) {
      Map<String, Object> extras = EmptyExtras.MAP;
      // The initial 2 is used by the cases that only break: NOT_AVAILABLE when the gate is on, and
      // WEAK when it is off.
      int status = 2;
      // With the gate on, NOT_AVAILABLE gives 2, WEAK gives 1, and any other or null quality gives
      // 0, passed to setNetworkStatus.
      if (FeatureGate57.isEnabled()) {
         if (networkQuality != null) {
            switch (networkQuality) {
            case NOT_AVAILABLE:
               break;
            case WEAK:
               status = 1;
               break;
            default:
               status = 0;
               break;
            }
         } else {
            status = 0;
         }

         this.fragment.setNetworkStatus(status);
         return;
      }

      // With the gate off, NOT_AVAILABLE gives 3, WEAK gives 2, and any other or null quality
      // gives 1, published on the data channel under NetworkStatus.
      if (networkQuality != null) {
         switch (networkQuality) {
         case NOT_AVAILABLE:
            status = 3;
            break;
         case WEAK:
            break;
         default:
            status = 1;
            break;
         }
      } else {
         status = 1;
      }

      DataChannel channel = this.fragment.dataChannel;
      channel.put(NetworkStatus.class, status);
   }
}
