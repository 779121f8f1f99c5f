/*
 * An animator update listener that also carries start and end integers and uses them as the two
 * ends of its animation. Type 0 interpolates a selection percent on a TouchableView2 and redraws
 * it. Type 1 resolves both ends through the controller's positionFor on each frame and slides,
 * centers or hides indicatorView based on which ends were found.
 */
package Y;

import X.ViewUtils;
import X.TransitionController;
import X.TouchableView2;

import android.animation.ValueAnimator;
import android.view.View;

public class AUListenerS24S0102000_36_I1 implements ValueAnimator.AnimatorUpdateListener {
    /**
     * For type 0 this and endPosition are the two percent bounds; for type 1 they are the inputs
     * to positionFor.
     */
    public int startPosition;
    public int endPosition;
    public final int type;
    public Object target;

    /**
     * Linear interpolation truncated to int: start 20, end 80 and fraction 0.33 give 20 + 19.8,
     * which is stored as 39.
     */
    public static final void updateSelectPercent(AUListenerS24S0102000_36_I1 l, ValueAnimator animator) {
        float fraction = ((Float) animator.getAnimatedValue()).floatValue();
        TouchableView2 view = (TouchableView2) l.target;
        int interpolated = (int) (l.startPosition +
                ((l.endPosition - l.startPosition) * fraction));
        view.setMCurSelectPercent(interpolated);
        ((TouchableView2) l.target).invalidate();
    }

    /**
     * Positions are looked up again on every frame, and -1 means not found. When both are missing,
     * the indicator gets translationX 0 and visibility 4 (INVISIBLE).
     */
    public static final void updateIndicatorPosition(AUListenerS24S0102000_36_I1 l, ValueAnimator it) {
        TransitionController controller = (TransitionController) l.target;
        int startColumn = controller.controller.positionFor(controller.recycler, l.startPosition);
        controller = (TransitionController) l.target;
        int endColumn = controller.controller.positionFor(controller.recycler, l.endPosition);
        boolean bothMissing = startColumn == -1 ? endColumn == -1 : false;
        if (bothMissing) {
            View indicator1 = ((TransitionController) l.target).indicatorView;
            ViewUtils.resetViewTranslationX(indicator1, 0.0f);
            View indicator2 = ((TransitionController) l.target).indicatorView;
            ViewUtils.setViewVisibility(4, indicator2);
        } else {
            // Example: columns 100 and 300 at fraction 0.5 give a center of 200; a measured width
            // of 40 puts x at 180. Width is halved with integer division, so 41 also subtracts 20.
            if (startColumn >= 0 && endColumn >= 0) {
                View view1 = ((TransitionController) l.target).indicatorView;
                ViewUtils.setViewVisibility(0, view1);
                float fraction = ((Float) it.getAnimatedValue()).floatValue();
                int columnCount = endColumn - startColumn;
                float offset = fraction * columnCount;
                float centerPos = offset + startColumn;
                View view2 = ((TransitionController) l.target).indicatorView;
                int viewWidth = view2.getMeasuredWidth();
                float adjustedX = centerPos - (viewWidth / 2);
                ViewUtils.setViewX(view2, adjustedX);
            } else {
                // This branch also covers an end that is negative but not -1, and the indicator is
                // made visible again here.
                View view3 = ((TransitionController) l.target).indicatorView;
                ViewUtils.setViewVisibility(0, view3);
                View view4 = ((TransitionController) l.target).indicatorView;
                // Center on whichever position is known
                float centerPoint = (endColumn == -1 ? (float) startColumn : endColumn);
                int viewWidth = view4.getMeasuredWidth();
                float finalX = centerPoint - (viewWidth / 2);
                ViewUtils.setViewX(view4, finalX);
            }
        }
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        switch (this.type) {
            case 0:
                updateSelectPercent(this, animator);
                return;
            case 1: updateIndicatorPosition(this, animator); return;
            default: return;
        }
    }

    /**
     * Argument order differs from the other listeners: the two positions come first, then target,
     * then type.
     */
    public AUListenerS24S0102000_36_I1(int startPosition, int endPosition, Object target, int type) {
        this.type = type;
        this.target = target;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
    }
}
