/*
 * Deferred action that logs an auto-decline and then rejects the captured call through the call
 * room manager's room actions, using the room and RTC info captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AutoDeclineCallLambda extends Lambda implements Function0<Unit> {
   public final CallRoomManager facade;
   public final RoomInfo roomInfo;
   public final RtcInfo rtcInfo;

   public AutoDeclineCallLambda(CallRoomManager facade, RoomInfo roomInfo, RtcInfo rtcInfo) {
      this.facade = facade;
      this.roomInfo = roomInfo;
      this.rtcInfo = rtcInfo;
      super(0);
   }

   @Override
   public final Unit invoke() {
      // Logged before the reject, so the decline line appears even if rejectCall throws.
      IMLog.d("CallFeatureFacade", "rejectCall: auto_decline (mic permission denied)");
      this.facade.roomActions.rejectCall(this.roomInfo, this.rtcInfo);
      return Unit.INSTANCE;
   }
}
