/*
 * Decides whether the music-offline notice should show by collecting three flags and letting the
 * profile music-tab service judge them. The flags are the guide state's offline-notice flag, the
 * widget's music-tab visibility, and whether the profile user has the artist playlist enabled.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.music.service.IProfileMusicTabService;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.profile.popup.BaseMyProfileGuideWidget;
import com.ss.android.ugc.profile.business.profile.popup.MyProfileGuideWidgetV2;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.MyProfileGuideState;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

import kotlin.jvm.functions.Function0;

public final class MusicTabVisibilityQuery extends LambdaBase implements Function0 {
  public final MyProfileGuideWidgetV2 widget;
  public final MyProfileGuideState state;
  public final ProfileState profileState;

  public MusicTabVisibilityQuery(MyProfileGuideWidgetV2 widget, MyProfileGuideState state, ProfileState profileState) {
    super(0);
    this.widget = widget;

    this.state = state;

    this.profileState = profileState;
  }

  @Override
  public final Object invoke() {
    boolean showArtistPlaylist;
    BaseMyProfileGuideWidget widget = this.widget;
    MyProfileGuideState state = this.state;
    ProfileState profileState = this.profileState;
    IProfileMusicTabService service = ServiceManager.get()
        .getService(IProfileMusicTabService.class);
    boolean needShowMusicOfflineNotice = state.getNeedShowMusicOfflineNotice();
    boolean isMusicTabVisible = widget.isMusicTabVisible();
    User user = profileState.getUser();
    // A missing user counts as having no artist playlist.
    if (user != null) {
      // Only the exact value 1 enables the playlist: 1 gives true, while 0 or 2 give false.
      showArtistPlaylist = user.getShowArtistPlaylist() == 1;
    } else {
      showArtistPlaylist = false;
    }
    // The arguments go in the order offline flag, tab visibility, playlist flag.
    return Boolean.valueOf(service.shouldShowMusicOfflineNotice(needShowMusicOfflineNotice, isMusicTabVisible, showArtistPlaylist));
  }
}
