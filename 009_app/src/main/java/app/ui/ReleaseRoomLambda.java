/*
 * Deferred action that has the feature coordinator broadcast a call acceptance for the captured
 * room and RTC info, with the flag set to false.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReleaseRoomLambda extends Lambda implements Function0<Unit> {
   public final FeatureCoordinator coordinator;
   public final RoomInfo roomInfo;
   public final RtcInfo rtcInfo;

   public ReleaseRoomLambda(FeatureCoordinator coordinator, RoomInfo roomInfo, RtcInfo rtcInfo) {
      this.coordinator = coordinator;
      this.roomInfo = roomInfo;
      this.rtcInfo = rtcInfo;
      super(0);
   }

   @Override
   public final Unit invoke() {
      // AcceptCallLambda, by contrast, accepts through the call room manager's room actions
      // instead of broadcasting.
      this.coordinator.broadcastCallAccepted(this.roomInfo, this.rtcInfo, false);
      return Unit.INSTANCE;
   }
}
