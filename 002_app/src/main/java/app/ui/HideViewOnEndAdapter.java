/*
 * An animator listener that passes 8 to ViewUtils.setVisibility for its view when the animation
 * ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class HideViewOnEndAdapter extends AnimatorListenerAdapter {
    public final View view;

    public HideViewOnEndAdapter(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // AnimatorListenerAdapter also calls onAnimationEnd after a cancel, so a cancelled
        // animation still reaches this call, and the view is not checked for null first.
        ViewUtils.setVisibility(8, view);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
