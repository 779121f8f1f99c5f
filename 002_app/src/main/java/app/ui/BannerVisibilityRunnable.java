/*
 * Deferred task that calls setBannerVisibility(0) on the user-info widget and then removes itself
 * from the widget's pending-task map, all between Trace begin and end calls.
 */
package app.ui;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

import java.util.HashMap;

public final class BannerVisibilityRunnable implements Runnable {

	public final LiveRoomUserInfoWidget widget;

	public BannerVisibilityRunnable(LiveRoomUserInfoWidget widget) {
		this.widget = widget;
	}

	public final void run() {
		Trace.beginSection("LiveRoomUserInfoWidget@476a.<field>$5");
		try {
			this.widget.setBannerVisibility(0);
			((HashMap) this.widget.pendingRunnables).remove(this);
		} catch (Throwable th) {
			// A throwable that ExceptionGuard reports as ignorable is swallowed; any other is
			// rethrown.
			if (!ExceptionGuard.isIgnorable(th))
				throw th;
		}
		Trace.endSection("LiveRoomUserInfoWidget@476a.<field>$5");
	}
}
