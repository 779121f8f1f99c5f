/*
 * Adapts the presenter's follow pop-up panel to a one-argument Kotlin function: each invoke shows
 * the panel and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class FollowPopUpAction extends LambdaBase implements Function1 {
   public final MultiGuestV3GuestPresenter presenter;

   @Override
   public final Object invoke(Object argument) {
      // The controller is fetched on every invoke; if it is null, show() throws
      // NullPointerException. The argument is never read.
      this.presenter.getFollowPopUpPanelController().show();
      return Unit.INSTANCE;
   }

   public FollowPopUpAction(MultiGuestV3GuestPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
