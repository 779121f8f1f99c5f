/*
 * Decides whether the artist new-release notice should show. It combines the widget's music-tab
 * visibility with the flag held in the guide state, and the profile music-tab service makes the
 * final call. The manager and the service are both null-checked, and a missing one yields false
 * instead of an exception.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.service.IProfileMusicTabService;
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.MyProfileGuideState;

import kotlin.jvm.functions.Function0;

public final class ArtistReleaseNoticeQuery extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;
  public final MyProfileGuideState state;

  public ArtistReleaseNoticeQuery(MyProfileGuideWidgetV2 widget, MyProfileGuideState state) {
    super(0);
    this.widget = widget;
    this.state = state;
  }

  @Override
  public final Object invoke() {
    BaseMyProfileGuideWidget widget = this.widget;
    MyProfileGuideState state = this.state;
    ServiceManager serviceManager = ServiceManager.get();
    if (serviceManager != null) {
      IProfileMusicTabService service = serviceManager.getService(IProfileMusicTabService.class);
      if (service != null) {
        // The state flag is read only after a service has been found, so the state is never
        // touched on the false path.
        boolean needShowArtistNewReleaseNotice = state.getNeedShowArtistNewReleaseNotice();
        return Boolean.valueOf(service.shouldShowArtistNewReleaseNotice(widget.isMusicTabVisible(), needShowArtistNewReleaseNotice));
      }
    }
    return Boolean.valueOf(false);
  }
}
