/*
 * Shows the profile-edit bottom banner for the widget's user when the widget context resolves to a
 * host activity, and does nothing otherwise.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.edit.pop.ProfileEditBottomBannerImpl;
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProfileEditBannerShower extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public ProfileEditBannerShower(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    MyProfileGuideWidgetV2 widget = this.widget;
    HostActivity context = ContextProvider2.getContext(widget);
    if (context != null) {
      HostActivity fragmentActivity = ActivityResolver.resolveActivity(context);
      if (fragmentActivity != null) {
        BaseMyProfileGuideWidget guideWidget = this.widget;
        ProfileEditBottomBannerImpl.getInstance().showBanner(ActivityScopeProvider
          .getScope(fragmentActivity), (new BannerPopupFactory(guideWidget
              .getContainerLayout(), true)).builder, guideWidget
            .userId, false);
      }
    }
    return Unit.INSTANCE;
  }
}
