/*
 * Wraps a LiveNewAudienceEndFragment behind EndPageFragmentRef; GuestReviewPopupListener casts the
 * reference back to this class to reach the fragment.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;

public final class EndPageFragmentHolder implements EndPageFragmentRef {
    public final LiveNewAudienceEndFragment fragment;

    public EndPageFragmentHolder(LiveNewAudienceEndFragment liveNewAudienceEndFragment) {
        this.fragment = liveNewAudienceEndFragment;
    }
}
