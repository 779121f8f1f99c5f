/*
 * Each frame widens the number text view in step with the animation fraction and interpolates its
 * start margin and the container's start and end padding. ExpandAnimEndListener sets the same
 * margin and padding targets once the animation ends.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class ExpandAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CompletionCard owner;
    public final int fullWidth;

    public ExpandAnimUpdateListener(CompletionCard card, int width) {
        this.owner = card;
        this.fullWidth = width;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float f = animator.getAnimatedFraction();
        // The margin reaches its full value halfway through the animation.
        float tFactor = f / 0.5f;
        // Example: at f = 0.25, tFactor = 0.5, so the margin is half of completionMarginDpThree;
        // from f = 0.5 on the clamp holds it at full value.
        float clampedT = tFactor > 1.0f ? 1.0f : tFactor;
        // Width is fullWidth times the fraction, truncated: with fullWidth 200 and f = 0.25 the
        // view is 50 px wide.
        AnimationConfig5.setLayoutSize(this.owner.numberTextView, (int) (((float) this.fullWidth) * f));
        CompletionCard.setMarginStart((int) (((float) CompletionCard.completionMarginDpThree) * clampedT), this.owner.numberTextView);
        AnimationConfig5 config = this.owner;
        int marginStart = CompletionCard.completionMarginDpFive;
        int marginEnd = CompletionCard.completionMarginDpFour;
        int paddingStart = CompletionCard.completionMarginDpSix;
        // This value becomes the start padding, moving linearly from completionMarginDpFive at f =
        // 0 to completionMarginDpFour at f = 1.
        int paddingEnd = (int) (((float) marginStart) + (f * (((float) marginEnd) - ((float) marginStart))));
        int paddingTop = this.owner.containerView.getPaddingTop();
        // End padding, moving linearly from completionMarginDpFive to completionMarginDpSix.
        int paddingEnd2 = (int) (((float) marginStart) + (f * (((float) paddingStart) - ((float) marginStart))));
        int paddingBottom = this.owner.containerView.getPaddingBottom();
        config.containerView.setPaddingRelative(paddingEnd, paddingTop, paddingEnd2, paddingBottom);
    }
}
