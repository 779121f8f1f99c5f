/*
 * Touch listener that returns true for every event, so each touch on the view it is set on counts
 * as handled.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class TouchConsumer implements View.OnTouchListener {
    public static final TouchConsumer INSTANCE = new TouchConsumer();

    public TouchConsumer() {
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }
}
