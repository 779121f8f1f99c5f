/*
 * Shared touch listener that returns true for every event, so all touches on its view are reported
 * as handled.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

// Duplicate consume-touch listener.
public final class ConsumeTouchListener4 implements View.OnTouchListener {
    public static final ConsumeTouchListener4 INSTANCE = new ConsumeTouchListener4();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
