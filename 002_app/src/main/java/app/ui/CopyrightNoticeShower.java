package app.ui;

import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyrightNoticeShower extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public CopyrightNoticeShower(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    // The factory is built before the null checks, so it is created even when no dialog ends up
    // being shown.
    BannerPopupFactory popupFactory = new BannerPopupFactory(this.widget.getContainerLayout(), true);
    MyProfileGuideWidgetV2 widget = this.widget;
    HostActivity context = ContextProvider2.getContext(widget);
    if (context != null) {
      HostActivity fragmentActivity = ActivityResolver.resolveActivity(context);
      if (fragmentActivity != null) {
        CopyrightDialogFactory
          .show(CopyrightDialogFactory.Companion,
              ActivityScopeProvider.getScope(fragmentActivity),
              ContextProvider2.getContext(this.widget),
              popupFactory, null, 8);
      }
    }
    return Unit.INSTANCE;
  }
}
