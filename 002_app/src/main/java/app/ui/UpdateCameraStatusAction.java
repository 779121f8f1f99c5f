/*
 * Adapts a one-argument Kotlin function to the presenter's guest camera status update, returning
 * Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class UpdateCameraStatusAction extends LambdaBase implements Function1 {
   public final MultiGuestV3GuestPresenter presenter;

   @Override
   public final Object invoke(Object argument) {
      // The argument is ignored, so every invoke triggers the same update regardless of what the
      // caller passes.
      this.presenter.updateGuestCameraStatus();
      return Unit.INSTANCE;
   }

   public UpdateCameraStatusAction(MultiGuestV3GuestPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
