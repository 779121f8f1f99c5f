/*
 * Reports whether the theater profile banner should show by asking the service from
 * ProfileServiceLocator, answering false when the locator returns null. It locates the service the
 * same way as TheaterBannerShower.
 */
package app.ui;

import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.jvm.functions.Function0;

public final class TheaterProfileEnabledQuery extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public TheaterProfileEnabledQuery(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    AITheaterProfileService service = ProfileServiceLocator.getService();
    if (service != null) {
      return Boolean.valueOf(service.shouldShowProfileBanner());
    }
    return Boolean.valueOf(false);
  }
}
