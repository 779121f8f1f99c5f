/*
 * Ends an animation the same way as RankEntranceHideListener but without the early exit. It clears
 * numberAnimating first, hides the number container and marquee text, and gives containerView and
 * the secondary text view visibility value 0. It then resizes the card container with -2, zeroes
 * the secondary and marquee alpha, and calls setAnimating(false) followed by finishAnimation.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.TextView;

public final class RankEntranceResetListener extends AnimatorCallbackAdapter {
    public final RankEntranceProcessor2 owner;

    public RankEntranceResetListener(RankEntranceProcessor2 processor) {
        super();
        owner = processor;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        RankEntranceProcessor2 processor = owner;
        // Clearing the flag unconditionally means any later numberAnimating check, such as the one
        // in RankEntranceHideListener, sees false.
        processor.numberAnimating = false;
        ViewUtils.setVisibility(8, processor.getNumberContainer());
        ViewUtils.setTextVisibility(0, owner.getSecondaryTextView());
        TextView textView = owner.marqueeTextView;
        if (textView != null) {
            ViewUtils.setTextVisibility(8, textView);
        }
        ViewUtils.setViewVisibility(0, owner.containerView);
        ViewGroup viewGroup = owner.cardContainer;
        if (viewGroup != null) {
            AnimationConfig5.setLayoutSize(viewGroup, -2);
        }
        // The secondary view was made visible above but is set to alpha 0 here, so it stays unseen
        // until another step raises its alpha.
        ViewUtils.setAlpha(0.0f, owner.getSecondaryTextView());
        TextView textView2 = owner.marqueeTextView;
        if (textView2 != null) {
            ViewUtils.setAlpha(0.0f, textView2);
        }
        owner.setAnimating(false);
        owner.finishAnimation();
    }
}
