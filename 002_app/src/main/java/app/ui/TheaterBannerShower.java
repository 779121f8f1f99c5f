/*
 * Shows the theater profile banner in the widget's container. It needs both a host activity
 * resolved from the widget's context and a service from ProfileServiceLocator, and if either is
 * missing the call is left out.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.theater.service.AITheaterProfileService;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class TheaterBannerShower extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public TheaterBannerShower(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    MyProfileGuideWidgetV2 widget = this.widget;
    HostActivity fa = ActivityResolver.resolveActivity(ContextProvider2.getContext(widget));
    if (fa != null) {
      FrameLayout containerLayout = this.widget.getContainerLayout();
      AITheaterProfileService service = ProfileServiceLocator.getService();
      if (service != null)
        service.showProfileBanner(fa, containerLayout, new AgeGateCallback(fa, service));
    }
    return Unit.INSTANCE;
  }
}
