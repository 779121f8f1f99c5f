/*
 * An animator listener that passes 8 to ViewUtils.setVisibility for its view when the animation
 * ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewOnEndListener extends AnimatorListenerAdapter {
    public final View view;

    public HideViewOnEndListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View targetView = view;
        // A null view makes this a no-op instead of passing null on to ViewUtils.
        if (targetView != null) {
            ViewUtils.setVisibility(8, targetView);
        }
    }
}
