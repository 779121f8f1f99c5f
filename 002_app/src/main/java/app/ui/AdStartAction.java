/*
 * Adapts the presenter's ad-start handler to a one-argument Kotlin function: each invoke casts its
 * argument to LinkMicAdContent, hands it to onAdStart, and returns Unit.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.guest.MultiGuestV3GuestPresenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.LinkMicAdContent;

public final class AdStartAction extends LambdaBase implements Function1 {
   public final MultiGuestV3GuestPresenter presenter;

   @Override
   public final Object invoke(Object argument) {
      // Any argument that is not a LinkMicAdContent throws ClassCastException here; null passes
      // the cast and reaches onAdStart as null.
      LinkMicAdContent contnet = (LinkMicAdContent)argument;
      this.presenter.onAdStart(contnet);
      return Unit.INSTANCE;
   }

   public AdStartAction(MultiGuestV3GuestPresenter presenter) {
      super(1);
      this.presenter = presenter;
   }
}
