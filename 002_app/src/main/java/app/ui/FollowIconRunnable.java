/*
 * Deferred task that sets the user-info widget's iconSource to "follow_icon", between Trace begin
 * and end calls.
 */
package app.ui;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class FollowIconRunnable implements Runnable {

	public final LiveRoomUserInfoWidget widget;

	public FollowIconRunnable(LiveRoomUserInfoWidget widget) {
		this.widget = widget;
	}

	public final void run() {
		LiveRoomUserInfoWidget widget = this.widget;
		String tag = LiveRoomUserInfoWidget.TAG;
		widget.getClass();
		Trace.beginSection("LiveRoomUserInfoWidget@476a.<init>$4L");
		widget.iconSource = "follow_icon";
		Trace.endSection("LiveRoomUserInfoWidget@476a.<init>$4L");
	}
}
