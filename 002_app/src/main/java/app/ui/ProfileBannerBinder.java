/*
 * Renders a profile banner into the FrameLayout it is given, using the context, banner model and
 * expanded flag captured when the binder was built. Invoke copies each captured field into a local
 * and hands them all to ProfileBannerRenderer.renderBanner.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.profilebanner.data.ProfileBannerInfoModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ProfileBannerBinder extends LambdaBase implements Function1 {
   public final Context context;
   public final boolean expanded;
   public final ProfileBannerRenderer owner;
   public final ProfileBannerInfoModel model;

   public ProfileBannerBinder(ProfileBannerRenderer owner, Context context, ProfileBannerInfoModel model, boolean expanded) {
      super(1);
      this.owner = owner;
      this.context = context;
      this.model = model;
      this.expanded = expanded;
   }

   @Override
   public final Object invoke(Object value) {
      // The argument must be a FrameLayout, or the cast throws ClassCastException.
      FrameLayout layout = (FrameLayout)value;
      ProfileBannerRenderer renderer = this.owner;
      Context bannerContext = this.context;
      ProfileBannerInfoModel bannerModel = this.model;
      boolean isExpanded = this.expanded;
      // renderBanner is static, so the owner is only used for this getClass() call, which throws
      // NullPointerException if it is null.
      renderer.getClass();
      ProfileBannerRenderer.renderBanner(bannerContext, layout, bannerModel, isExpanded);
      return Unit.INSTANCE;
   }
}
