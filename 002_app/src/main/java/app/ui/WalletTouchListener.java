/*
 * Gives pressed views feedback through scale and opacity; move events leave the view as it is.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class WalletTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Action 0 (down) shrinks the view to 96% and 64% alpha; 1 (up) or 3 (cancel) restores
        // both to 1.
        if (motionEvent.getAction() == 0) {
            ViewUtils.setScaleX(view, 0.96f);
            ViewUtils.setScaleY(view, 0.96f);
            ViewUtils.setAlpha(view, 0.64f);
        } else if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
            ViewUtils.setScaleX(view, 1.0f);
            ViewUtils.setScaleY(view, 1.0f);
            ViewUtils.setAlpha(view, 1.0f);
        }
        // Returning false leaves the event unconsumed, so normal click handling still runs.
        return false;
    }
}
