/*
 * Deferred action that reports an initiated call to the feature coordinator with the captured room
 * info, RTC info, call id, room id and participant ids.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConnectCallLambda extends Lambda implements Function0<Unit> {
   public final FeatureCoordinator coordinator;
   public final RoomInfo roomInfo;
   public final RtcInfo rtcInfo;
   public final List<Long> userIds;
   public final String callId;
   public final String roomId;

   public ConnectCallLambda(FeatureCoordinator coordinator, RoomInfo roomInfo, RtcInfo rtcInfo, List<Long> userIds, String callId, String roomId) {
      this.coordinator = coordinator;
      this.roomInfo = roomInfo;
      this.rtcInfo = rtcInfo;
      this.userIds = userIds;
      this.callId = callId;
      this.roomId = roomId;
      super(0);
   }

   @Override
   public final Unit invoke() {
      // The final true is the only difference from JoinCallLambda, which passes false with the
      // same arguments; the user id list comes after the two ids, matching the parameter order of
      // onCallInitiated.
      this.coordinator.onCallInitiated(this.roomInfo, this.rtcInfo, this.callId, this.roomId, this.userIds, true);
      return Unit.INSTANCE;
   }
}
