/*
 * An animator listener that removes a view's background once the animation ends.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ClearBackgroundListener extends AnimatorListenerAdapter {
    public final View view;

    public ClearBackgroundListener(View view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Passing null drops the background drawable entirely, so nothing is drawn behind the view
        // afterward.
        this.view.setBackground(null);
    }
}
