/*
 * On a debounced click, minimizes the face-stretch preview when it is not already minimized. It
 * then sends a "minimize" preview event if a tracker is registered.
 */
package app.ui;

import android.view.View;

import java.util.Map;

import kotlin.Pair;

public final class MinimizeClickListener extends DebouncedClickListener {
	
	public final FaceStretchState state;
	
	public MinimizeClickListener(FaceStretchState state) {
		super(300L);
		this.state = state;
	}

	// 去抖后的点击事件
	public void onDebouncedClick(View v) {
		// A null view makes the click a no-op.
		if (v != null) {
			FaceStretchState state = this.state;
			if (!state.isMinimized) {
				state.setMinimized(true);

				EventTracker tracker = AnalyticsHolder.getTracker();
				if (tracker != null) { // 埋点
					Map map = MapUtils.mapOf(new Pair("event_type", "minimize"));
					tracker.trackEvent(state.pageId, "face_stretch_preview_event", map);
				}
			}
		}
	}
}
