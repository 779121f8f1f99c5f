/*
 * Animator listener whose end callback runs the base handling and then calls getClass on the
 * stored OnSearchTouchListener. That call throws NullPointerException if the listener is null. No
 * touch is dispatched. The constructor keeps the listener and view but not the event.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.search.common.communicate.OnSearchTouchListener;

public final class SearchTouchAnimatorListener extends AnimatorListenerAdapter {

    public final OnSearchTouchListener listener;
    public final View view;

    public SearchTouchAnimatorListener(OnSearchTouchListener listener, View view, MotionEvent event) {
        this.listener = listener;
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        listener.getClass();
    }
}
