/*
 * Scales a list of ScalableView objects uniformly. Each Float animated value is written to both
 * scaleX and scaleY of every view, with ViewUtils2.prepareView called before each setter. For
 * example, a value of 0.5 shows every view at half size on both axes; an empty list does nothing.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import java.util.List;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final List<ScalableView> list;

    public ScaleAnimatorListener(List<ScalableView> list) {
        this.list = list;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue = (Float) valueAnimator.getAnimatedValue();
        for (View view : this.list) {
            ViewUtils2.prepareView(view);
            view.setScaleX(floatValue);
            ViewUtils2.prepareView(view);
            view.setScaleY(floatValue);
        }
    }
}
