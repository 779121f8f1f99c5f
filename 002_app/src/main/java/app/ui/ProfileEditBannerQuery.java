/*
 * Creates the profile-edit bottom banner through its singleton, passing whether the profile's
 * posts and drafts are empty plus a fixed false. It returns the banner object itself rather than a
 * Boolean.
 */
package app.ui;

import com.ss.android.ugc.profile.business.profile.edit.pop.ProfileEditBottomBannerImpl;
import com.ss.android.ugc.profile.platform.framework.aweme.profile.viewmodel.ProfileState;

import kotlin.jvm.functions.Function0;

public final class ProfileEditBannerQuery extends LambdaBase implements Function0 {
  public final ProfileState profileState;

  public ProfileEditBannerQuery(ProfileState profileState) {
    super(0);
    this.profileState = profileState;
  }

  @Override
  public final Object invoke() {
    return ProfileEditBottomBannerImpl.getInstance()
      .createBanner(profileState.isPostAndDraftEmpty(), false);
  }
}
