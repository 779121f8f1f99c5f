/*
 * Gives the highlights cover a press effect by shrinking it to 90 percent on touch down and
 * restoring full size on release or cancel.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public final class CoverTouchScaleListener implements View.OnTouchListener {
    public final StoryHighlightsViewHolder holder;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        // 0 is ACTION_DOWN, and 1 and 3 below are ACTION_UP and ACTION_CANCEL, so the cover
        // returns to full size even when the gesture is aborted.
        if (action == 0) {
            holder.coverView.animate().scaleX(0.9f).scaleY(0.9f).setDuration(50L).start();
        } else if (action == 1 || action == 3) {
            holder.coverView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(50L).start();
        }
        // Returning false leaves the event unconsumed, so click handling still runs.
        return false;
    }

    public CoverTouchScaleListener(StoryHighlightsViewHolder holder) {
        this.holder = holder;
    }
}
