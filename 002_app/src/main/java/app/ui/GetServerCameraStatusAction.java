/*
 * Adapts a one-argument Kotlin function to the presenter's request for the guest camera status
 * from the server, returning Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GetServerCameraStatusAction extends LambdaBase implements Function1 {
   public final MultiGuestV3GuestPresenter presenter;

   @Override
   public final Object invoke(Object argument) {
      // The argument is ignored, so every invoke makes the same request regardless of what the
      // caller passes.
      this.presenter.getServerGuestCameraStatus();
      return Unit.INSTANCE;
   }

   public GetServerCameraStatusAction(MultiGuestV3GuestPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
