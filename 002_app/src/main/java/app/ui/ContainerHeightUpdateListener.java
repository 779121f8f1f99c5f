/*
 * Each frame resizes the owner's card container through AnimationConfig5.setLayoutSize, using the
 * Integer value of an animator captured at construction, and skips the frame when the container is
 * null.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

public final class ContainerHeightUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RankEntranceProcessor2 owner;
    public final ValueAnimator animator;

    @Override
    public final void onAnimationUpdate(ValueAnimator innerAnimator) {
        ViewGroup cardContainer = owner.cardContainer;
        if (cardContainer != null) {
            // The size comes from the captured animator field, not from the innerAnimator
            // argument; both are one object only when this listener is attached to that same
            // animator.
            AnimationConfig5.setLayoutSize(cardContainer, ((Integer) animator.getAnimatedValue()).intValue());
        }
    }

    public ContainerHeightUpdateListener(RankEntranceProcessor2 processor, ValueAnimator animator) {
        owner = processor;
        this.animator = animator;
    }
}
