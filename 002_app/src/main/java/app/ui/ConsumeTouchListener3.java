/*
 * Provides one shared touch listener that returns true for every event, so any view it is attached
 * to swallows all touches.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener3 implements View.OnTouchListener {
    public static final ConsumeTouchListener3 consumeTouchListener = new ConsumeTouchListener3();

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        return true;
    }
}
