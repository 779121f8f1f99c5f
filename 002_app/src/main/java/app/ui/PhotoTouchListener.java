/*
 * Touch listener that passes ACTION_UP events to holder.handleTouchUp while ExperimentGate7 is
 * enabled.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

public final class PhotoTouchListener implements View.OnTouchListener {
    public final SearchPhotoHolder holder;

    public PhotoTouchListener(SearchPhotoHolder holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (ExperimentGate7.isEnabled() && event.getActionMasked() == MotionEvent.ACTION_UP) {
            holder.handleTouchUp(event);
        }
        // Returning false leaves every event unconsumed, so the view's own touch and click
        // handling still runs.
        return false;
    }
}
