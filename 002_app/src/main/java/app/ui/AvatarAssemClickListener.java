/*
 * Forwards each debounced click to the profile avatar assem's onAvatarClick, with the debounce
 * window passed to the base class.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.profile.business.avatar.ProfileAvatarAssem;

public final class AvatarAssemClickListener extends DebouncedClickListener {

  public final ProfileAvatarAssem avatarAssem;

  public AvatarAssemClickListener(ProfileAvatarAssem avatarAssem) {
    super(700L);
    this.avatarAssem = avatarAssem;
  }

  @Override
  public final void onDebouncedClick(View view) {
    // A null view makes the click a no-op.
    if (view == null) {
      return;
    }
    this.avatarAssem.onAvatarClick();
  }
}
