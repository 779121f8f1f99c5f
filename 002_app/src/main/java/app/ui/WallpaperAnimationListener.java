/*
 * Reacts to keyboard panel visibility changes by animating the sheet controller's height toward
 * the panel height, or toward zero when the panel is hidden, over 250 ms with deceleration.
 */
package app.ui;

import app.lambda.WallpaperAnimatorListener;

import android.animation.ValueAnimator;
import android.view.animation.DecelerateInterpolator;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class WallpaperAnimationListener implements KeyboardHeightCallback {
    public final SheetController3 host;

    public WallpaperAnimationListener(final SheetController3 host) {
        this.host = host;
    }

    @Override
    public void onPanelVisibilityChanged(int heightPx, boolean isVisible) {
        // Showing the panel while the sheet is not fully expanded (ratio below 1) fires the
        // onFullyOpened callback, if one is set.
        if (isVisible && host.expandRatio < 1.0f) {
            Function0<Unit> callback = host.onFullyOpened;
            if (callback != null) {
                callback.invoke();
            }
        }
        int targetHeight = isVisible ? heightPx : 0;
        SheetController3 controller = host;
        int currentHeight = controller.currentHeight;
        if (targetHeight != currentHeight) {
            ValueAnimator running = controller.heightAnimator;
            if (running != null) {
                // The earlier animator is cancelled so only the newest one runs.
                running.cancel();
            }
            ValueAnimator animator = ValueAnimator.ofInt(controller.currentHeight, targetHeight);
            animator.setDuration(250L);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.addUpdateListener(new WallpaperAnimatorListener(controller, 25));
            animator.start();
            // Kept so that the next change can cancel it.
            controller.heightAnimator = animator;
        }
    }
}
