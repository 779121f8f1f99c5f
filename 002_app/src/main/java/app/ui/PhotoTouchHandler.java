/*
 * Two-argument touch function for a photo holder. The second argument is cast to MotionEvent and
 * the first is ignored. When ExperimentGate7 is enabled and the action is ACTION_UP, the event
 * goes to holder.handleTouchUp.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.search.pages.result.common.searchphoto.core.SearchPhotoHolder;

import kotlin.jvm.functions.Function2;

public final class PhotoTouchHandler extends Lambda implements Function2 {
    public final SearchPhotoHolder holder;

    public PhotoTouchHandler(SearchPhotoHolder holder) {
        super(2);
        this.holder = holder;
    }

    @Override
    public final Object invoke(Object v, Object event) {
        MotionEvent motionEvent = (MotionEvent) event;
        if (ExperimentGate7.isEnabled() && motionEvent.getActionMasked() == MotionEvent.ACTION_UP) {
            holder.handleTouchUp(motionEvent);
        }
        // False is returned for every event, including the forwarded ACTION_UP ones.
        return false;
    }
}
