/*
 * Prepares the add-phone banner and subscribes it to the widget's guide id instead of showing it
 * at once. After filling the title, content, button and actions, it registers a
 * PopupRequestFactory holding the builder, widget, state and a shared uid holder. The disposable
 * joins the widget's disposables.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.MyProfileGuideState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PhoneBannerBuilder extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;
  public final MyProfileGuideState state;

  public PhoneBannerBuilder(MyProfileGuideWidgetV2 widget, MyProfileGuideState state) {
    super(0);
    this.widget = widget;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    String bannerContent;
    MyProfileGuideWidgetV2 widget = this.widget;
    MyProfileGuideState state = this.state;
    BannerBuilder bannerBuilder = (new BannerPopupFactory(
        widget.getContainerLayout(),
        (((Number)PhoneBannerExperiment.modeLazy.getValue()).intValue() == 3) && SettingsManager
        .getInstance().getIntSetting(31744, 5, "profile_add_phone_banner_show_time", true) >= 8))
      .builder;
    String title = ContextProvider2.getContext(widget).getString(2131827716);
    bannerBuilder.config.title = title;
    // Mode 3 also switches the content to a different string resource.
    if (((Number)PhoneBannerExperiment.modeLazy.getValue()).intValue() == 3) {
      bannerContent = ContextProvider2.getContext(widget).getString(2131827033);
    } else {
      bannerContent = ContextProvider2.getContext(widget).getString(2131827715);
    }
    bannerBuilder.config.content = bannerContent;
    bannerBuilder.config.buttonText = ContextProvider2.getContext(widget).getString(2131827713);

    bannerBuilder.config.primaryAction = new BannerDismissCallback(bannerBuilder, widget);
    bannerBuilder.config.closeAction = new BannerCloseAction();
    ObjectRef uid = new ObjectRef();
    final Disposable disposable = SubscribeUtils.subscribe(
        widget, widget.getGuideId(), ConditionNoop.INSTANCE, ConditionNoopTwo.INSTANCE,
        new PopupRequestFactory(uid, widget, state, bannerBuilder));
    widget.disposables.add(disposable);
    return Unit.INSTANCE;
  }
}
