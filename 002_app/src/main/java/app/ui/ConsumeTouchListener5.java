/*
 * Touch listener, shared through INSTANCE, that returns true for every event, so each touch counts
 * as consumed and the view's own onTouchEvent is skipped.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener5
implements View.OnTouchListener {
    public static final ConsumeTouchListener5 INSTANCE = new ConsumeTouchListener5();

    public ConsumeTouchListener5() {
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
