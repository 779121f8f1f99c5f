package app.ui;

import android.widget.FrameLayout;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService;
import com.ss.android.ugc.gamora.editor.music.mutestrip.MuteStripProfileBannerServiceImpl;
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CopyrightSnackBarShower extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public CopyrightSnackBarShower(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    BaseMyProfileGuideWidget widget = this.widget;
    FrameLayout containerLayout = widget.getContainerLayout();
    // Uses the same order as the check, so the snack bar shown comes from the service that made
    // the check true.
    if (MuteStripProfileBannerServiceImpl.getInstance().shouldShowCopyrightViolationSnackBar(widget.copyrightMusic)) {
      MuteStripProfileBannerServiceImpl.getInstance()
          .showCopyrightViolationSnackBar(containerLayout, ActivityScopeProvider
            .getScope(ContextProvider2.getContext(widget)), widget.copyrightMusic);
    } else if (ServiceManager.get().getService(IReplaceMusicService.class)
      .shouldShowCopyrightViolationSnackBar(widget.copyrightMusic)) {
      ServiceManager.get().getService(IReplaceMusicService.class)
          .showCopyrightViolationSnackBar(containerLayout, ActivityScopeProvider
            .getScope(ContextProvider2.getContext(widget)), widget.copyrightMusic);
    }
    // The state reset and the cleared music happen whether or not a snack bar was shown.
    widget.getStateHolder().setState(new NoopState());
    widget.copyrightMusic = null;
    return Unit.INSTANCE;
  }
}
