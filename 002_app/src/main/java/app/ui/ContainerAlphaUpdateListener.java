/*
 * Each frame writes the animator's current Float value as the group alpha of the owner's number
 * container, fetching the container anew each time; ContainerAlphaStartListener sets that same
 * alpha to 0 at start.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class ContainerAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup group = owner.getNumberContainer();
        ViewUtils.setGroupAlpha(((Float) animator.getAnimatedValue()).floatValue(), group);
    }

    public ContainerAlphaUpdateListener(RankEntranceProcessor processor) {
        owner = processor;
    }
}
