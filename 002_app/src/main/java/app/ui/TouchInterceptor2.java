package app.ui;

import android.view.MotionEvent;

/**
 * Callback interface for motion events.
 */
public interface TouchInterceptor2 {

    /**
     * Receives each motion event, and the boolean goes back to whoever dispatched it.
     */
    boolean onInterceptMotion(MotionEvent event);
}
