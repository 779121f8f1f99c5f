/*
 * Animator listener that defers touch handling until an animation ends. It then hands the stored
 * MotionEvent and view to the OnSearchTouchListener's handleTouch.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.search.common.communicate.OnSearchTouchListener;

public final class SearchTouchEndAnimatorListener extends AnimatorListenerAdapter {

    public final OnSearchTouchListener listener;
    public final View view;
    public final MotionEvent event;

    public SearchTouchEndAnimatorListener(OnSearchTouchListener listener, View view, MotionEvent event) {
        this.listener = listener;
        this.view = view;
        // The same MotionEvent object is held until the animation ends. Any change made to it in
        // the meantime is what the listener receives.
        this.event = event;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        this.listener.handleTouch(this.event, this.view);
    }
}
