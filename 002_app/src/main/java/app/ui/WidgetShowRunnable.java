/*
 * Deferred task that calls updateState(1) on the user-info widget between Trace begin and end
 * calls.
 */
package app.ui;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class WidgetShowRunnable implements Runnable {

	public final LiveRoomUserInfoWidget widget;

	public WidgetShowRunnable(LiveRoomUserInfoWidget widget) {
		this.widget = widget;
	}

	public final void run() {
		LiveRoomUserInfoWidget widget = this.widget;
		String tag = LiveRoomUserInfoWidget.TAG;
		widget.getClass();
		Trace.beginSection("LiveRoomUserInfoWidget@476a.<init>$2L");
		widget.updateState(1);
		Trace.endSection("LiveRoomUserInfoWidget@476a.<init>$2L");
	}
}
