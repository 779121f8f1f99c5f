/*
 * Deferred task that shows the widget's pending guide message unless shouldSkipGuide rejects it,
 * first cancelling any queued guide and ending a guide animation that is still running.
 */
package app.ui;

import com.bytedance.android.livesdk.model.message.GuideMessage;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class GuideMessageRunnable implements Runnable {

	public final LiveRoomUserInfoWidget widget;

	public GuideMessageRunnable(LiveRoomUserInfoWidget widget) {
		this.widget = widget;
	}

	public final void run() {
		LiveRoomUserInfoWidget widget = this.widget;
		String tag = LiveRoomUserInfoWidget.TAG;
		widget.getClass();
		Trace.beginSection("LiveRoomUserInfoWidget@476a.<init>$3L");
		// Returning here leaves guideMessage and any running animation untouched.
		if (widget.shouldSkipGuide(widget.guideMessage)) {
			Trace.endSection("LiveRoomUserInfoWidget@476a.<init>$3L");
			return;
		}
		widget.cancelGuide();
		if (widget.isGuideAnimating()) {
			// Keep the pending message across ending the running animation
			GuideMessage message = widget.guideMessage;
			widget.guideAnimator.end();
			widget.guideMessage = message;
		}
		// showGuide is handed the same message that was tested above, restored if ending the
		// animator had replaced it.
		widget.showGuide(widget.guideMessage);
		Trace.endSection("LiveRoomUserInfoWidget@476a.<init>$3L");
	}
}
