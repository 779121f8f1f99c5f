package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.edit.IReplaceMusicService;
import com.ss.android.ugc.gamora.editor.music.mutestrip.MuteStripProfileBannerServiceImpl;
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;

import kotlin.jvm.functions.Function0;

public final class CopyrightSnackBarCheck extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;

  public CopyrightSnackBarCheck(MyProfileGuideWidgetV2 widget) {
    super(0);
    this.widget = widget;
  }

  @Override
  public final Object invoke() {
    BaseMyProfileGuideWidget widget = this.widget;
    // The mute-strip banner singleton is asked first, and a true answer returns at once. Only when
    // it says no is the replace-music service from the service manager consulted, and its answer
    // becomes the result.
    if (MuteStripProfileBannerServiceImpl.getInstance()
      .shouldShowCopyrightViolationSnackBar(widget.copyrightMusic))
      return Boolean.valueOf(true);
    return Boolean.valueOf(ServiceManager.get().getService(IReplaceMusicService.class)
        .shouldShowCopyrightViolationSnackBar(widget.copyrightMusic));
  }
}
