/*
 * Animator listener that defers touch handling until an animation finishes. On end it passes the
 * stored MotionEvent and view to SearchTouchHandler.handleTouch.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;

public final class SearchTouchDispatchAnimatorListener extends AnimatorListenerAdapter {

    public final SearchTouchHandler dispatcher;
    public final View view;
    public final MotionEvent event;

    public SearchTouchDispatchAnimatorListener(SearchTouchHandler dispatcher, View view, MotionEvent event) {
        this.dispatcher = dispatcher;
        this.view = view;
        // The event is kept as the same object, not a copy, so handleTouch sees whatever state it
        // has when the animation ends.
        this.event = event;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.dispatcher.handleTouch(this.event, this.view);
    }
}
