/*
 * Immutable event carrying one FollowPair, posted on the event bus by the follow consumers.
 */
package app.ui;

import com.bytedance.android.livesdkapi.depend.model.follow.FollowPair;

public final class FollowEvent {
    public final FollowPair followPair;

    public FollowEvent(FollowPair followPair) {
        this.followPair = followPair;
    }
}
