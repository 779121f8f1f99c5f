/*
 * Touch listener that consumes every event by returning true, so none of them reaches the view's
 * own touch handling.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListenerA
implements View.OnTouchListener {
    public static final NoOpTouchListenerA INSTANCE = new NoOpTouchListenerA();

    public NoOpTouchListenerA() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
