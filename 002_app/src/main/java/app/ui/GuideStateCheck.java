/*
 * Reports whether a profile guide is needed by passing the captured guide state to
 * BaseMyProfileGuideWidget.isGuideNeeded and boxing the answer as a Boolean. The decision rests on
 * that state alone, read at the moment invoke runs.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.MyProfileGuideState;

import kotlin.jvm.functions.Function0;

public final class GuideStateCheck extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;
  public final MyProfileGuideState state;

  public GuideStateCheck(MyProfileGuideWidgetV2 widget, MyProfileGuideState state) {
    super(0);
    this.widget = widget;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    MyProfileGuideState state = this.state;
    return Boolean.valueOf(
        BaseMyProfileGuideWidget.isGuideNeeded(state));
  }
}
