/*
 * Bridges a Fresco animated drawable's stop callback to the end-page fragment, marking its
 * animation finished; other callbacks keep the adapter's behavior.
 */
package app.ui;

import com.bytedance.android.livesdk.chatroom.end.newaudienceend.LiveNewAudienceEndFragment;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;

public final class EndPageAnimationListener extends AnimationListenerAdapter {
    public final LiveNewAudienceEndFragment fragment;

    public EndPageAnimationListener(LiveNewAudienceEndFragment liveNewAudienceEndFragment) {
        this.fragment = liveNewAudienceEndFragment;
    }

    @Override
    public void onAnimationStop(AnimatedDrawable2 animatedDrawable2) {
        this.fragment.setAnimationFinished(true);
    }
}
