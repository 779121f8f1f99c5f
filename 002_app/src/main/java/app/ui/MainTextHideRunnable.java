/*
 * Deferred task that restarts the marquee on the widget's main marquee view when that view exists;
 * ExceptionGuard decides which throwables are swallowed and which are rethrown.
 */
package app.ui;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class MainTextHideRunnable implements Runnable {

	public final LiveRoomUserInfoWidget widget;

	public MainTextHideRunnable(LiveRoomUserInfoWidget widget) {
		this.widget = widget;
	}

	public final void run() {
		Trace.beginSection("LiveRoomUserInfoWidget@476a.<field>$1");
		try {
			MarqueeTextView marqueeView = widget.mainMarqueeView;
			// A null view leaves nothing to scroll, so the task does nothing.
			if (marqueeView != null) {
				marqueeView.startMarquee();
			}
		} catch (Throwable th) {
			if (!ExceptionGuard.isIgnorable(th))
				throw th;
		}
		Trace.endSection("LiveRoomUserInfoWidget@476a.<field>$1");
	}
}
