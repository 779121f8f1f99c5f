/*
 * Provides one shared OnTouchListener. Returning true marks each touch event as consumed, so the
 * view's own onTouchEvent handling is skipped.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

// Alternate consume-touch listener.
public final class ConsumeTouchListenerAlt implements View.OnTouchListener {
    public static final ConsumeTouchListenerAlt INSTANCE = new ConsumeTouchListenerAlt();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
