package app.ui;

import android.view.MotionEvent;
import android.view.View;

// Forwards every touch to the session's touch handler and always consumes it.
public final class TouchForwarder2 implements View.OnTouchListener {

    public final SessionBinder binder;

    public TouchForwarder2(SessionBinder sessionBinder) {
        this.binder = sessionBinder;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        this.binder.touchHandler.handleTouch(motionEvent, view);
        // Returning true consumes the event, so the view's own onTouchEvent handling is skipped.
        return true;
    }
}
