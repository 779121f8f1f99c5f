/*
 * Relays a privilege-follow panel's events to the end fragment and to the user the panel was
 * opened for.
 */
package app.ui;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;

public final class FollowStatusUpdater implements PrivilegeFollowListener {
    public final LiveNewAudienceEndFragment fragment;
    public final User user;

    public FollowStatusUpdater(LiveNewAudienceEndFragment liveNewAudienceEndFragment, User user) {
        this.fragment = liveNewAudienceEndFragment;
        this.user = user;
    }

    @Override
    public void onPanelDismissed() {
        this.fragment.pushPanelShowing = false;
    }

    @Override
    public void updatePushStatus(int i) {
        // The fragment's animation is updated first; the new status is then stored on the user's
        // follow info.
        this.fragment.updateFollowTranslationAnimation(i);
        this.user.getFollowInfo().setPushStatus(i);
    }
}
