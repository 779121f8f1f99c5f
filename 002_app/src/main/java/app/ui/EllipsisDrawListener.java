/*
 * Draw listener that checks on each draw pass whether the widget's main text view is visible and
 * its last line is ellipsized; if so, it sets the widget's ellipsisDetected flag and posts a
 * follow-up task to that view.
 */
package app.ui;

import android.text.Layout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.bpea.transmit.hook.HandlerHook;

public final class EllipsisDrawListener implements ViewTreeObserver.OnDrawListener {

	public final LiveRoomUserInfoWidget widget;

	public EllipsisDrawListener(LiveRoomUserInfoWidget widget) {
		this.widget = widget;
	}

	public final void onDraw() {
		LiveRoomUserInfoWidget widget = this.widget;
		TextView textView = widget.mainTextView;
		if (textView == null)
			return;
		widget.getClass();
		Layout layout = textView.getLayout();
		if (layout != null && widget.mainTextView.getVisibility() == View.VISIBLE) {
			int lineCount = layout.getLineCount();
			// Only the last line is checked, because truncation shows there; the count test also
			// avoids asking for line -1 when there are no lines.
			if (lineCount > 0 && layout.getEllipsisCount(lineCount - 1) > 0) {
				widget.ellipsisDetected = true;
				View view = this.widget.mainTextView;
				Runnable postRunnable = new DrawPostRunnable(this);
				// Posting defers the follow-up until after the current draw pass rather than
				// running it inside onDraw.
				HandlerHook.viewPost(view, postRunnable);
			}
		}
	}
}
