/*
 * Click handler for a bottom banner on a profile list: it calls into the list fragment, logs a
 * "click" event for the homepage bottom, then dismisses the banner it receives.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.tab.AwemeListFragmentImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BottomClickAction implements Function1 {
   public final AwemeListFragmentImpl fragment;

   public BottomClickAction(AwemeListFragmentImpl fragment) {
      this.fragment = fragment;
   }

   @Override
   public final Object invoke(Object value) {
      AwemeListFragmentImpl listFragment = this.fragment;
      // The argument must be a BannerBuilder; any other type fails the cast with
      // ClassCastException.
      BannerBuilder banner = (BannerBuilder)value;
      listFragment.h5(14);
      FollowStatusHelper.INSTANCE.getClass();
      FollowStatusHelper.logEvent("click", "personal_homepage_bottom");
      banner.dismiss();
      return Unit.INSTANCE;
   }
}
