/*
 * Applies each animated Float value as the alpha of the status widget's root view, but only while
 * widget.animationEnabled is true. The flag is checked on every frame, so clearing it stops the
 * updates without cancelling the animator.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessStatusWidget;

public final class DrawGuessStatusAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final DrawGuessStatusWidget widget;

    public DrawGuessStatusAlphaListener(DrawGuessStatusWidget drawGuessStatusWidget) {
        this.widget = drawGuessStatusWidget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        if (this.widget.animationEnabled) {
            float floatValue = (Float) valueAnimator.getAnimatedValue();
            View view = this.widget.getView();
            // Frames that arrive while getView returns null are skipped.
            if (view != null) {
                ViewUtils.setAlpha(view, floatValue);
            }
        }
    }
}
