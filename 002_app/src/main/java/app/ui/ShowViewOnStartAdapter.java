/*
 * An animator listener that passes 0 to ViewUtils.setVisibility for its view when the animation
 * starts, without a null check.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowViewOnStartAdapter extends AnimatorListenerAdapter {
    public final View view;

    public ShowViewOnStartAdapter(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        ViewUtils.setVisibility(0, view);
    }
}
