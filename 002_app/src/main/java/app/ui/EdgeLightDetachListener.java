/*
 * Tears down the owner scene's edge-light effects when its view leaves the window. It cancels and
 * drops the animator, then restores the screen brightness saved in savedBrightness. Attaching does
 * nothing.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public final class EdgeLightDetachListener implements View.OnAttachStateChangeListener {
    public final SlidePanelScene owner;

    public EdgeLightDetachListener(SlidePanelScene slidePanelScene) {
        this.owner = slidePanelScene;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        ValueAnimator valueAnimator = owner.animator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        // Nulled after cancelling, so the scene keeps no reference to a stopped animator.
        owner.animator = null;
        owner.cancelAnimation();
        // Brightness is restored only when an activity is available; if mActivity is null,
        // brightnessApplied stays true.
        if (owner.brightnessApplied) {
            Activity activity = owner.mActivity;
            if (activity != null) {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                attributes.screenBrightness = owner.savedBrightness;
                window.setAttributes(attributes);
                owner.brightnessApplied = false;
            }
        }
    }
}
