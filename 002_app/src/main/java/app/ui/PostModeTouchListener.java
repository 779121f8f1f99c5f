/*
 * Touch callback for a post-mode photos component. When a gesture ends it clears the touching flag
 * in the host's gesture state, then passes the event to the component and to its gesture detector.
 */
package app.ui;

import android.view.MotionEvent;

import com.ss.android.ugc.aweme.ui.view.photos.PostModePhotosComponent;

public final class PostModeTouchListener implements TouchTracker {
    public final PostModePhotosComponent component;

    public PostModeTouchListener(PostModePhotosComponent component) {
        this.component = component;
    }

    @Override
    public final void onDragCancel() {
    }

    @Override
    public final void onTouchEvent(MotionEvent event) {
        Integer action = null;
        if (event != null) {
            action = event.getActionMasked();
        }
        // ACTION_UP (1) or ACTION_CANCEL (3) ends the touch
        if (component.hostParams.gestureState.touching && action != null) {
            // Only ends a gesture that was marked as touching. Other actions, such as a move,
            // leave the flag as it is.
            int actionValue = action.intValue();
            if (actionValue == 1 || actionValue == 3) {
                component.hostParams.gestureState.touching = false;
            }
        }
        // Called even when the event is null, so onGestureTouch receives nulls as well. The
        // gesture detector gets only non-null events.
        component.onGestureTouch(event);
        if (event != null) {
            component.gestureDetector.onTouchEvent(event);
        }
    }
}
