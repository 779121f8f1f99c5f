/*
 * Deferred action that, when invoked, tells the call room manager's room actions to accept the
 * call described by the room and RTC info captured at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.callroom.api.model.RoomInfo;
import com.ss.android.ugc.aweme.im.callroom.api.model.RtcInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AcceptCallLambda extends Lambda implements Function0<Unit> {
   public final CallRoomManager facade;
   public final RoomInfo roomInfo;
   public final RtcInfo rtcInfo;

   public AcceptCallLambda(CallRoomManager facade, RoomInfo roomInfo, RtcInfo rtcInfo) {
      this.facade = facade;
      this.roomInfo = roomInfo;
      this.rtcInfo = rtcInfo;
      super(0);
   }

   @Override
   public final Unit invoke() {
      // The captured room and RTC info are passed through unchanged, and the result is always
      // Unit.
      this.facade.roomActions.acceptCall(this.roomInfo, this.rtcInfo);
      return Unit.INSTANCE;
   }
}
