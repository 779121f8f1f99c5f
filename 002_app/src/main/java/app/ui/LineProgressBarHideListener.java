/*
 * When an animation on a LineProgressBar ends, stops the bar's own animator, restores full opacity
 * and hides the bar.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.feed.widget.LineProgressBar;

public final class LineProgressBarHideListener extends AnimatorListenerAdapter {
    public final LineProgressBar progressBar;

    public LineProgressBarHideListener(LineProgressBar progressBar) {
        super();
        this.progressBar = progressBar;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        // The bar's animator may be null, so it is only cancelled when present.
        ValueAnimator valueAnimator = progressBar.mAnimator;

        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        View view = progressBar;
        ViewAnimationHelper.clearAnimation(view);
        // Alpha goes back to 1, so the bar is fully opaque the next time it becomes visible.
        view.setAlpha(1.0F);

        View targetView = progressBar;
        int currentVisibility = targetView.getVisibility();
        // 4 is View.INVISIBLE. The old visibility is read first, so ViewAnimator receives both the
        // prior value and the new one.
        targetView.setVisibility(4);
        ViewAnimator.animateVisibility(currentVisibility, 4, targetView);
    }
}
