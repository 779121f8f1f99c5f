/*
 * Deferred task that clears the widget's resetFlag and removes itself from the widget's
 * pending-task map; ExceptionGuard decides which throwables are swallowed and which are rethrown.
 */
package app.ui;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

import java.util.HashMap;

public final class ResetFlagRunnable implements Runnable {

	public final LiveRoomUserInfoWidget widget;

	public ResetFlagRunnable(LiveRoomUserInfoWidget widget) {
		this.widget = widget;
	}

	public final void run() {
		Trace.beginSection("LiveRoomUserInfoWidget@476a.<field>$6");
		try {
			LiveRoomUserInfoWidget widget = this.widget;
			// The flag is cleared before the map removal, so the flag is already reset if the
			// removal throws.
			widget.resetFlag = false;
			((HashMap) widget.pendingRunnables).remove(this);
		} catch (Throwable th) {
			if (!ExceptionGuard.isIgnorable(th))
				throw th;
		}
		Trace.endSection("LiveRoomUserInfoWidget@476a.<field>$6");
	}
}
