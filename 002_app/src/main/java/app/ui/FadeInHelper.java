/*
 * Fades a view that is not visible up to full opacity over 300 ms with a linear curve, and does
 * nothing if it is already visible.
 */
package app.ui;

import lambdas.FadeInEndRunnable;

import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 淡入动画助手
 */
public final class FadeInHelper {

    public static void fadeIn(final View view) {
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        if (view.getVisibility() != View.VISIBLE) {
            // Cancels any running animation first so an earlier fade cannot fight this one, then
            // starts from alpha 0.
            view.animate().cancel();
            ViewUtils.setViewAlpha(view, 0.0f);
            ViewUtils.setViewVisibility(0, view);
            view.animate().alpha(1.0f).setDuration(300L).setInterpolator(linearInterpolator).withEndAction(new FadeInEndRunnable(view, null, 13)).start();
        }
    }
}
