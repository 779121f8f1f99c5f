/*
 * Adapts the presenter's ad-stop handler to a one-argument Kotlin function that returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AdStopAction extends LambdaBase implements Function1 {
   public final MultiGuestV3GuestPresenter presenter;

   @Override
   public final Object invoke(Object argument) {
      // The argument is never read, so any value, including null, triggers the stop.
      this.presenter.onAdStop();
      return Unit.INSTANCE;
   }

   public AdStopAction(MultiGuestV3GuestPresenter presenter) {
      // Passes 1, matching the single parameter of Function1.
      super(1);
      this.presenter = presenter;
   }
}
