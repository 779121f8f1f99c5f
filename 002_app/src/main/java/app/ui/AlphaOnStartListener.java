/*
 * An animator listener that makes a view fully opaque as soon as an animation starts, and ignores
 * the other callbacks.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class AlphaOnStartListener implements Animator.AnimatorListener {
    public final View view;

    public AlphaOnStartListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Alpha is set at start, not at end, so the view is opaque for the whole animation
        // whatever its alpha was before.
        ViewUtils.setAlpha(view, 1.0f);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
