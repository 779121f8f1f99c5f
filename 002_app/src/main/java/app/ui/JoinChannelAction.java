/*
 * Marks the presenter as having joined the channel when a direct-join success event arrives,
 * logging receipt first; the event argument is not read.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class JoinChannelAction extends LambdaBase implements Function1 {
   public final MultiGuestV3GuestPresenter presenter;

   @Override
   public final Object invoke(Object argument) {
      LiveLogger.logInfo("MultiGuestV3GuestPresenter", "receive LinkInRoomGuestJoinDirectSuccessEvent");
      // This action only ever sets the flag to true; nothing here clears it.
      this.presenter.hasJoinChannel = true;
      return Unit.INSTANCE;
   }

   public JoinChannelAction(MultiGuestV3GuestPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
