/*
 * Forwards each user update to the V2 end fragment's updateUser, holding no state beyond the
 * fragment reference.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragmentV2;

public final class UserUpdateListener implements UserCallback {
    public final LiveNewAudienceEndFragmentV2 fragment;

    public UserUpdateListener(LiveNewAudienceEndFragmentV2 liveNewAudienceEndFragmentV2) {
        this.fragment = liveNewAudienceEndFragmentV2;
    }

    @Override
    public final void onUserUpdated(User user) {
        this.fragment.updateUser(user);
    }
}
