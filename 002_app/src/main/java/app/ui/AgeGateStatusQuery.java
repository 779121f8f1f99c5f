/*
 * Answers whether the age-gate banner should appear by asking the age-gate service from the
 * service manager, then boxing that answer as a Boolean for the Function0 caller.
 */
package app.ui;

import com.ss.android.ugc.aweme.compliance.api.services.agegate.IAgeGateService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.jvm.functions.Function0;

public final class AgeGateStatusQuery extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public AgeGateStatusQuery(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    return Boolean.valueOf(ServiceManager.get().getService(IAgeGateService.class).shouldShowAgeGateBanner());
  }
}
