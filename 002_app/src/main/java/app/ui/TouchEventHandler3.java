/*
 * Contract for a handler that decides whether to intercept touch events and handles them.
 */
package app.ui;

import android.view.MotionEvent;

public interface TouchEventHandler3 {
    boolean onInterceptTouchEvent(MotionEvent event);

    void onTouchEvent(MotionEvent event);
}
