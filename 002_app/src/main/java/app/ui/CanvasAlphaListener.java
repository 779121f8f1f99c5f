/*
 * Fades the draw-guess canvas image. Each Float animated value goes to ViewUtils.setImageAlpha for
 * the widget's canvasView, which is read again on every frame.
 */
package app.ui;

import android.animation.ValueAnimator;

import com.bytedance.android.livesdk.interaction.drawguess.ui.DrawGuessCanvasWidget;

public final class CanvasAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    public final DrawGuessCanvasWidget widget;

    public CanvasAlphaListener(DrawGuessCanvasWidget drawGuessCanvasWidget) {
        this.widget = drawGuessCanvasWidget;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Object animatedValue = valueAnimator.getAnimatedValue();
        AnimatedImageView animatedImageView = null;
        // Values that are not Float, such as Integer frames, are ignored rather than cast.
        if (animatedValue instanceof Float) {
            Float f = (Float) animatedValue;
            if (f != null) {
                float floatValue = f;
                AnimatedImageView animatedImageView2 = this.widget.canvasView;
                // Passes canvasView as it is, so when the canvas view is null, setImageAlpha
                // receives null.
                ViewUtils.setImageAlpha(animatedImageView2 != null ? animatedImageView2 : animatedImageView, floatValue);
            }
        }
    }
}
