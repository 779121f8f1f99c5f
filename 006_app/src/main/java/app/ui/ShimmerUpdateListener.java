/*
 * Updates ShimmerView4 on every animation frame. It copies the animated float into the view's
 * progress and rebuilds a 45-degree gradient running from (progress, progress) to progress plus
 * the diagonal on both axes. It then invalidates the view so onDraw paints the new band.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * 每帧按动画进度重建渐变并重绘
 */
public final class ShimmerUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    public final ShimmerView4 view;

    public ShimmerUpdateListener(ShimmerView4 view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {

        Object value = animation.getAnimatedValue();

        // The cast assumes the animator produces Float values, which holds for the ofFloat
        // animator that ShimmerView4 creates.
        view.progress = (Float) value;

        view.gradient = new LinearGradient(
                view.progress,
                view.progress,
                view.progress + view.diagonal,
                view.progress + view.diagonal,
                view.gradientColors,
                view.gradientPositions,
                Shader.TileMode.CLAMP
        );

        view.invalidate();
    }
}
