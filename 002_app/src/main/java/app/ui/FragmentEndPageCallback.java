/*
 * Carries a LiveNewAudienceEndFragment behind EndPageCallback, so FollowStatusObserver can cast
 * back and update that fragment's follow animation.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;

public final class FragmentEndPageCallback implements EndPageCallback {
    public final LiveNewAudienceEndFragment fragment;

    public FragmentEndPageCallback(LiveNewAudienceEndFragment liveNewAudienceEndFragment) {
        this.fragment = liveNewAudienceEndFragment;
    }
}
