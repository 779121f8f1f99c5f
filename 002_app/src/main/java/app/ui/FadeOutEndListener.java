/*
 * Animation listener that runs a supplied action whenever the animation stops, whether it ends
 * normally or is cancelled.
 */
package app.ui;

import android.animation.Animator;
import android.view.View;

public final class FadeOutEndListener implements Animator.AnimatorListener {

    public final View view;
    public final Runnable endAction;
    public FadeOutEndListener(View view, Runnable endAction){
        this.endAction = endAction;
        this.view = view;
    }
    @Override
    public final void onAnimationStart(Animator animator) {

    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        endAction.run();
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // On cancel, the view is forced fully transparent before the action runs, while
        // onAnimationEnd leaves alpha wherever the animation left it.
        ViewUtils.setAlpha(view, 0.0F);
        endAction.run();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {

    }
}
