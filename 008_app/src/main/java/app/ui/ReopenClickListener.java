/*
 * Handles a debounced click on the reopen control by calling setMinimized(false) on the shared
 * preview state and sending a "reopen" preview event.
 */
package app.ui;

import android.view.View;

import kotlin.Pair;

public final class ReopenClickListener extends DebouncedClickListener {

    public final FaceStretchState state;

    public ReopenClickListener(FaceStretchState state) {
        super(300L);
        this.state = state;
    }

    @Override
    public void onDebouncedClick(View v) {
        if (v != null) {
            FaceStretchState state = this.state;
            if (!state.isMinimized) {
                state.setMinimized(false);
                
                // With no tracker, the state change still happens but no event is recorded.
                EventTracker tracker = AnalyticsHolder.getTracker();
                if (tracker != null) {
                    tracker.trackEvent(
                        state.pageId,
                        "face_stretch_preview_event",
                        MapUtils.mapOf(new Pair("event_type", "reopen"))
                    );
                }

            }
        }
    }
}
