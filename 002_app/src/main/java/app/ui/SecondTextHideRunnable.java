/*
 * Deferred task that restarts the marquee on the widget's second text view when that view exists;
 * ExceptionGuard decides which throwables are swallowed and which are rethrown.
 */
package app.ui;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class SecondTextHideRunnable implements Runnable {

	public final LiveRoomUserInfoWidget widget;

	public SecondTextHideRunnable(LiveRoomUserInfoWidget widget) {
		this.widget = widget;
	}

	public final void run() {
		Trace.beginSection("LiveRoomUserInfoWidget@476a.<field>$2");
		try {
			MarqueeTextView marqueeView = widget.secondTextView;
			// A null view leaves nothing to scroll, so the task does nothing.
			if (marqueeView != null) {
				marqueeView.startMarquee();
			}
		} catch (Throwable th) {
			if (!ExceptionGuard.isIgnorable(th))
				throw th;
		}
		Trace.endSection("LiveRoomUserInfoWidget@476a.<field>$2");
	}
}
