/*
 * An animator listener that passes 0 to ViewUtils.setVisibility when the animation starts, and
 * skips the call when the view is null.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ShowViewOnStartListener extends AnimatorListenerAdapter {
    public final View view;

    public ShowViewOnStartListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        View targetView = view;
        if (targetView != null) {
            ViewUtils.setVisibility(0, targetView);
        }
    }
}
