/*
 * At animation start, shows every view in the array passed to the constructor, so they appear as
 * the animation begins. The array is stored as given.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewArrayShowAnimListener extends AnimatorListenerAdapter {
    public final View[] views;

    public ViewArrayShowAnimListener(View[] viewArr) {
        this.views = viewArr;
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        super.onAnimationStart(animator);
        for (View view : this.views) {
            ViewUtils4.show(view);
        }
    }
}
