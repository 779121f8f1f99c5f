/*
 * Tells the VideoUserCardAssem when an animation starts and ends; repeats are ignored.
 */
package app.ui;

import android.view.animation.Animation;

import com.ss.android.ugc.aweme.feed.assem.usercard.VideoUserCardAssem;

public final class UserCardAnimationListener implements Animation.AnimationListener {

    public final VideoUserCardAssem assem;

    public UserCardAnimationListener(VideoUserCardAssem assem) {
        this.assem = assem;
    }

    public void onAnimationEnd(Animation animation) {
        // Both calls pass true first; the second argument is true at start and false at end.
        this.assem.updateAnimationState(true, false);
    }

    public void onAnimationStart(Animation animation) {
        this.assem.updateAnimationState(true, true);
    }

    public void onAnimationRepeat(Animation animation) {
    }

}
