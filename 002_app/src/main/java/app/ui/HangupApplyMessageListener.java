/*
 * Receives skylight-update IM messages, reduces each one to a status code from 0 to 4, and passes
 * that code with the message to every listener held in HangupApplyStatusHelper.listeners.
 * HangupApplyStatusHelper registers and removes this listener, and onMessage does nothing but log
 * while the hangup P2 setting is off. Anything thrown while reading the message or inside a
 * listener is caught and logged. Such an error also stops the listeners after it from being
 * called, but it never leaves onMessage.
 */
package app.ui;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestHangupP2EnableSetting;
import com.bytedance.android.livesdk.model.message.GuestApplyInfo;
import com.bytedance.android.livesdk.model.message.MultiGuestUpdateSkylightMessage;
import com.bytedance.android.livesdk.model.message.OutRoomApply;
import com.ss.ugc.live.sdk.message.data.IMessage;
import com.ss.ugc.live.sdk.message.interfaces.IMListenerType;
import com.ss.ugc.live.sdk.message.interfaces.OnIMMessageListener;

import java.util.List;

import kotlin.Unit;

public final class HangupApplyMessageListener implements OnIMMessageListener {
   @Override
   public final IMListenerType messageListenerType() {
      return IMListenerType.SYNC;
   }

   @Override
   public final void onMessage(IMessage message) {
      if(!MultiGuestHangupP2EnableSetting.isEnable()) {
         LiveLogger.info("MultiHangupApplyStatusUpdateHelper", "MultiGuestHangupP2EnableSetting is not enable");
         return;
      }
      Object result;
      try {
         GuestApplyInfo applyInfo = null;
         // A null message or a message of another class is logged by class name and dropped before
         // any listener is called.
         if(!(message instanceof MultiGuestUpdateSkylightMessage)) {
            LiveLogger.warn("MultiHangupApplyStatusUpdateHelper",
                  StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("onMessage ignore invalid message, message=")
                  .append(message != null ? message.getClass().getName() : null)));
            return;
         }
         List snapshot = ListUtils.toList(HangupApplyStatusHelper.listeners);
         MultiGuestUpdateSkylightMessage skylightMessage = (MultiGuestUpdateSkylightMessage)message;
         OutRoomApply applyStatus = skylightMessage.outRoomApplyStatus;
         Integer action;
         if(applyStatus != null) {
            action = applyStatus.action;
         } else {
            action = null;
         }
         OutRoomApply applyStatusForInfo = skylightMessage.outRoomApplyStatus;
         if(applyStatusForInfo != null) {
            applyInfo = applyStatusForInfo.guestApplyInfo;
         }
         // 0: unknown, 1: status 0, 2/3: status 1 with/without a skylight type match, 4: other actions
         int status;
         // Examples: action 0 with applyStatus 1 gives 2 when isSkylightUpdate matches the
         // message's updateSkylightType, and 3 when it does not. Action 0 with a null applyInfo, a
         // null applyStatus or applyStatus 5 gives 0. A null action, or any nonzero action such as
         // 2, gives 4.
         if(action != null && action.intValue() == 0) {
            if(applyInfo != null) {
               Integer guestStatus = applyInfo.applyStatus;
               status = 1;
               if(guestStatus != null) {
                  if(guestStatus.intValue() != 0) {
                     if(guestStatus.intValue() == 1) {
                        status = GuestApplyHelper.isSkylightUpdate(applyInfo, skylightMessage.updateSkylightType) ? 2 : 3;
                     } else {
                        status = 0;
                     }
                  }
               } else {
                  status = 0;
               }
            } else {
               status = 0;
            }
         } else {
            status = 4;
         }
         // Listeners are called one after another on the calling thread, and each receives the
         // same status and message.
         for(HangupApplyStatusListener listener : (List<HangupApplyStatusListener>)snapshot) {
            listener.onStatusChanged(status, skylightMessage);
         }
         // result follows the Kotlin Result shape: Unit on success, or a ResultFailure wrapping
         // the error. The two checks below turn it into exactly one info log or one error log.
         result = Unit.INSTANCE;
         ResultCompat.constructor_impl(result);
      } catch (Throwable error) {
         result = new ResultFailure(error);
         ResultCompat.constructor_impl(result);
      }
      if(ResultCompat.isSuccess_impl(result)) {
         LiveLogger.info("legolas_im", "onMessage success");
      }
      Throwable failure = ResultCompat.exceptionOrNull_impl(result);
      if(failure != null) {
         LiveLogger.error("legolas_im", "onMessage error:", failure);
      }
   }

   @Override
   public final String messageListenerBizTag() {
      // This is the same tag that the disabled-setting and invalid-message logs above use.
      return "MultiHangupApplyStatusUpdateHelper";
   }
}
