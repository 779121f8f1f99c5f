/*
 * Animator listener that scales a view uniformly by the animated value and slides it from a start
 * point toward endPoint. Translations are relative to the start, so the view sits at its laid-out
 * spot at fraction 0 and is shifted by end minus start at fraction 1.
 */
package app.ui;

import android.animation.FloatEvaluator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;

public final class PositionAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    public final View view;
    public final FloatEvaluator evaluator;
    public final float startX;
    public final PointF endPoint;
    public final float startY;

    public PositionAnimatorUpdate(View view, FloatEvaluator floatEvaluator, float startX, PointF endPoint, float startY) {
        this.view = view;
        this.evaluator = floatEvaluator;
        this.startX = startX;
        this.endPoint = endPoint;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        // The animator must produce Float values; anything else fails this cast.
        Float value = (Float) animator.getAnimatedValue();
        ViewUtils.setScaleX(this.view, value.floatValue());
        ViewUtils.setScaleY(this.view, value.floatValue());
        // Position follows the animated fraction, not the value: startX 100, end x 300 and
        // fraction 0.25 give 150, so translationX is 50.
        ViewUtils.setTranslationX(this.view, evaluator.evaluate(animator.getAnimatedFraction(), Float.valueOf(startX), Float.valueOf(endPoint.x)).floatValue() - startX);
        ViewUtils.setTranslationY(this.view, evaluator.evaluate(animator.getAnimatedFraction(), Float.valueOf(startY), Float.valueOf(endPoint.y)).floatValue() - startY);
    }
}
