/*
 * When the animation ends, returns the owner to its resting layout unless the number is still
 * animating. The number container and marquee text get visibility value 8, the main container
 * value 0, and the secondary and marquee views alpha 0. The card container is resized with -2, the
 * animating flag is cleared and finishAnimation runs.
 */
package app.ui;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.TextView;

public final class RankEntranceHideListener extends AnimatorCallbackAdapter {
    public final RankEntranceProcessor2 owner;

    public RankEntranceHideListener(RankEntranceProcessor2 processor) {
        super();
        owner = processor;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        RankEntranceProcessor2 processor = owner;
        if (processor.numberAnimating) {
            // While numberAnimating is set, this end event changes nothing: the views and the
            // animating state stay as they are. RankEntranceResetListener, by contrast, clears the
            // flag itself.
            return;
        }
        ViewUtils.setVisibility(8, processor.getNumberContainer());
        TextView textView = owner.marqueeTextView;
        if (textView != null) {
            ViewUtils.setTextVisibility(8, textView);
        }
        ViewUtils.setViewVisibility(0, owner.containerView);
        ViewUtils.setAlpha(0.0f, owner.getSecondaryTextView());
        TextView textView2 = owner.marqueeTextView;
        if (textView2 != null) {
            ViewUtils.setAlpha(0.0f, textView2);
        }
        ViewGroup viewGroup = owner.cardContainer;
        if (viewGroup != null) {
            AnimationConfig5.setLayoutSize(viewGroup, -2);
        }
        // setAnimating(false) runs before finishAnimation, so the flag is already clear while
        // finishAnimation runs.
        owner.setAnimating(false);
        owner.finishAnimation();
    }
}
