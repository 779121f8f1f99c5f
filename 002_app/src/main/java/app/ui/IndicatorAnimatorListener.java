/*
 * Per-frame update for ProgressIndicatorView's indicator animation. It interpolates the outer left
 * and right edges from the captured start values toward the shared IntRef targets, and invalidates
 * the view only when an edge moves. While the view's loop count is positive, it also shifts the
 * targets forward on every frame and wraps them past the view width.
 */
package app.ui;

import android.animation.ValueAnimator;

public final class IndicatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final IntRef $end;
    public final int $startX;
    public final int $startY;
    public final IntRef $startXRef;
    public final ProgressIndicatorView this$0;

    public IndicatorAnimatorListener(ProgressIndicatorView progressIndicatorView, IntRef intRef, IntRef intRef2, int i, int i2) {
        this.this$0 = progressIndicatorView;
        this.$startXRef = intRef;
        this.$end = intRef2;
        this.$startX = i;
        this.$startY = i2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedFraction = valueAnimator.getAnimatedFraction();
        if (this.this$0.mLoopCount > 0) {
            // Half the gap between the two targets; for example, targets 100 and 300 give 100.
            int abs = Math.abs(this.$startXRef.element - this.$end.element) / 2;
            ScrollUtils.update();
            int shiftedEnd = this.$end.element + abs;
            int width = this.this$0.mWidth;
            // Wrap around when the end position passes the total width.
            if (shiftedEnd >= width) {
                // For example, $end 300, a shift of 100 and width 350 give $end 50 and $startXRef
                // 100 - 100 + 350 = 350.
                this.$end.element = shiftedEnd - width;
                this.$startXRef.element = (this.$startXRef.element - abs) + width;
            }
        }
        // Linear interpolation by the animator's fraction; for example, $startX 0 and a target of
        // 200 at fraction 0.25 give 50.
        int left = this.$startX + Math.round((this.$end.element - this.$startX) * animatedFraction);
        int right = this.$startY + Math.round(animatedFraction * (this.$startXRef.element - this.$startY));
        // Unchanged frames request no redraw; postInvalidateOnAnimation schedules the redraw for
        // the next display frame.
        if (left != this.this$0.mOuterLeft || right != this.this$0.mOuterRight) {
            this.this$0.mOuterLeft = left;
            this.this$0.mOuterRight = right;
            this.this$0.postInvalidateOnAnimation();
        }
    }
}
