/*
 * Sends each touch event, with its view, to the owner's gestureDetector and returns true, so the
 * view's own onTouchEvent never runs.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchForwarder3 implements View.OnTouchListener {
    public final SessionBinder owner;

    public TouchForwarder3(SessionBinder owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        GestureProcessor gestureProcessor = this.owner.gestureDetector;
        gestureProcessor.dispatch(motionEvent, view);
        return true;
    }
}
