package app.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * OnTouchListener that silently consumes all touch events,
 * preventing them from reaching views behind the touched view.
 */
public final class TouchConsumer2 implements View.OnTouchListener {

    /**
     * One shared, stateless instance; the same object can be attached to any number of views.
     */
    public static final TouchConsumer2 instance = new TouchConsumer2();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true; // consume the event
    }
}
