/*
 * Each frame passes the Integer value of the constructor-supplied animator to
 * AnimationConfig5.setLayoutSize for the owner's card view; unlike the container-height listener,
 * it has no null branch.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ContainerPaddingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor2 owner;
    public final ValueAnimator animator;

    @Override
    public final void onAnimationUpdate(ValueAnimator innerAnimator) {
        AnimationConfig5.setLayoutSize(owner.cardView, ((Integer) animator.getAnimatedValue()).intValue());
    }

    public ContainerPaddingUpdateListener(RankEntranceProcessor2 processor, ValueAnimator animator) {
        owner = processor;
        this.animator = animator;
    }
}
