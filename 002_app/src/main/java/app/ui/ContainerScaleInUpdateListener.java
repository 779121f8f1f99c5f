/*
 * Each frame applies the animator's current Float value as the group scale of the owner's number
 * container, re-fetching the container every frame; the start listeners here set its initial scale
 * to controller.marginPx.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class ContainerScaleInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor owner;

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        ViewGroup group = owner.getNumberContainer();
        ViewUtils.setGroupScale(((Float) animator.getAnimatedValue()).floatValue(), group);
    }

    public ContainerScaleInUpdateListener(RankEntranceProcessor processor) {
        owner = processor;
    }
}
