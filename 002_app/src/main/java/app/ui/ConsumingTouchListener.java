/*
 * Touch listener that returns false, leaving the event unconsumed, when the event is null; for a
 * non-null event, throw null raises NullPointerException.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumingTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        if (event != null) {
            throw null;
        }
        return false;
    }
}
