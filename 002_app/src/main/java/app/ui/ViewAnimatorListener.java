/*
 * Receives ValueAnimator frame updates and holds the view given at construction; the update
 * callback reads neither the animation nor the view.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.View;

public final class ViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public ViewAnimatorListener(final View tabLayout) {
        this.view = tabLayout;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator animation) {

    }
}
