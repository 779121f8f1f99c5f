/*
 * Shows the age-gate banner inside the guide widget's container when invoked. It first resolves a
 * host activity from the widget's context and does nothing if none resolves.
 */
package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.compliance.api.services.agegate.IAgeGateService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AgeGateBannerShower extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public AgeGateBannerShower(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    MyProfileGuideWidgetV2 widget = this.widget;
    HostActivity fa = ActivityResolver.resolveActivity(ContextProvider2.getContext(widget));
    if (fa != null) {
      FrameLayout containerLayout = this.widget.getContainerLayout();
      // The banner service gets the resolved activity, the container and that activity's scope, so
      // all three come from the same host.
      ServiceManager.get().getService(IAgeGateService.class).showAgeGateBanner(fa, containerLayout,
          ActivityScopeProvider.getScope(fa));
    }
    return Unit.INSTANCE;
  }
}
