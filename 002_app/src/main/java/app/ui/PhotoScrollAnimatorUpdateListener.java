/*
 * Animator callback that moves a pager layout from start to end left and top positions on every
 * frame and scrolls it in step.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class PhotoScrollAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int startLeft;
    public final int endLeft;
    public final int startTop;
    public final int endTop;
    public final int startScroll;
    public final int endScroll;
    public final PhotoPagerLayout targetView;

    public PhotoScrollAnimatorUpdateListener(int startLeft, int endLeft, int startTop, int endTop, int startScroll, int endScroll, PhotoPagerLayout targetView) {
        this.startLeft = startLeft;
        this.endLeft = endLeft;
        this.startTop = startTop;
        this.endTop = endTop;
        this.startScroll = startScroll;
        this.endScroll = endScroll;
        this.targetView = targetView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // Expects a Float animated value, used as a linear fraction between the start and end
        // positions.
        float progress = (Float) animator.getAnimatedValue();
        int left = (int) (startLeft + (endLeft - startLeft) * progress);
        int top = (int) (startTop + (endTop - startTop) * progress);
        float offsetProgress;
        // The scroll follows the position's share of the end total rather than the raw fraction.
        // For example, with start left and top 0, end left 100 and end top 0, progress 0.5 gives
        // left 50 and offsetProgress 50/100 = 0.5, so the scroll is halfway. When the end values
        // sum to zero, the raw progress is used to avoid dividing by zero.
        int totalOffset = endTop + endLeft;
        if (totalOffset != 0) {
            offsetProgress = (float) (left + top) / totalOffset;
        } else {
            offsetProgress = progress;
        }
        int scrollValue = (int) (startScroll + (endScroll - startScroll) * offsetProgress);
        View view = targetView;
        // 26 is the default-argument mask for the omitted parameters
        ViewLayoutHelper.updateLayout(view, left, null, top, null, 26);
        // The scroll is applied after the layout update within the same frame.
        view.setScrollX(scrollValue);
    }
}
