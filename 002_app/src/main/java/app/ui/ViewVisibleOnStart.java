/*
 * Makes the view VISIBLE when the animation starts, so the view is shown while the animation runs.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewVisibleOnStart extends AnimatorListenerAdapter {
    public final View view;

    public ViewVisibleOnStart(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // ViewUtils.setVisibility takes the visibility first and the view second.
        ViewUtils.setVisibility(View.VISIBLE, view);
    }
}
