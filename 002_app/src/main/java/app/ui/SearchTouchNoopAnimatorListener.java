/*
 * Animator listener whose end callback runs the base handling and then only calls getClass on the
 * stored SearchTouchHandler, so a null handler throws NullPointerException. The event argument is
 * not stored.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;

public final class SearchTouchNoopAnimatorListener extends AnimatorListenerAdapter {

    public final SearchTouchHandler dispatcher;
    public final View view;

    public SearchTouchNoopAnimatorListener(SearchTouchHandler dispatcher, View view, MotionEvent event) {
        this.dispatcher = dispatcher;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.dispatcher.getClass();
    }
}
