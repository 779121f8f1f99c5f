/*
 * Stateless touch listener that reports every touch as handled, so the view it is set on consumes
 * all touch events. One shared instance serves every use.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class BlockingTouchListener implements View.OnTouchListener {
    public static final BlockingTouchListener INSTANCE = new BlockingTouchListener();

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return true;
    }
}
