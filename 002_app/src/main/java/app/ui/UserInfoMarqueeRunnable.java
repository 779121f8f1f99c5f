/*
 * Deferred task that starts a horizontal scroll on the widget's marquee text view. It takes the
 * marquee request fields stored on the widget and resets them to idle values, then continues only
 * when marquee is enabled, the view is shown, its text still equals the requested text, and the
 * ItemQueue matches the captured ids. Text that fits is left still; wider text is doubled with a
 * spacer and scrolled by one copy's width at a fixed speed.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

public final class UserInfoMarqueeRunnable implements Runnable {

	public final LiveRoomUserInfoWidget widget;

	public UserInfoMarqueeRunnable(LiveRoomUserInfoWidget widget) {
		this.widget = widget;
	}

	public final void run() {
		LiveRoomUserInfoWidget widget = this.widget;
		String tag = LiveRoomUserInfoWidget.TAG;
		widget.getClass();
		Trace.beginSection("LiveRoomUserInfoWidget@476a.<init>$1L");
		MarqueeTextView marqueeView = widget.marqueeTextView;
		String text = widget.marqueeText;
		long messageId = widget.marqueeMessageId;
		long startTime = widget.startTime;
		boolean flag = widget.marqueeFlag;
		String roomId = widget.roomId;
		// The fields are cleared before the checks, so each run uses up the request once, whether
		// or not it scrolls.
		widget.marqueeTextView = null;
		widget.marqueeText = "";
		widget.marqueeMessageId = -1L;
		widget.startTime = -1L;
		widget.marqueeFlag = false;
		widget.roomId = "";
		// If the view's text has changed since the request was stored, the scroll is skipped.
		if (!widget.marqueeEnabled || marqueeView == null || marqueeView.getVisibility() != View.VISIBLE
				|| !marqueeView.isShown() || TextUtils.isEmpty(text)
				|| !TextUtils.equals(text, marqueeView.getText())) {
			Trace.endSection("LiveRoomUserInfoWidget@476a.<init>$1L");
			return;
		}
		ItemQueue messageQueue = widget.messageQueue;
		if (messageQueue != null
				&& messageQueue.matches(messageId, startTime, roomId, flag)) {
			widget.applyMarqueeText(null);
			String text2 = marqueeView.getText().toString();
			// Available width excludes compound padding: a 300 px view with 10 px on each side
			// leaves 280 px, so a 350 px text overflows by 70; a negative width counts as 0.
			int i = (marqueeView.getWidth() - marqueeView.getCompoundPaddingLeft())
					- marqueeView.getCompoundPaddingRight();
			// Only scroll when the text is wider than the visible area
			if ((int) Math.ceil(
					marqueeView.getPaint().measureText(text2) - Math.max(0, i)) > 0) {
				// A spacer and a second copy let the scroll end with the second copy exactly where
				// the first one started.
				String spannableStringBuilder = StringBuilderHelper
						.build(StringBuilderHelper.obtain().append(text2).append("\u00a0\u00a0\u00a0")
								.append(text2));
				// The scroll distance is the width of one copy plus the spacer.
				int ceil = (int) Math
						.ceil(marqueeView.getPaint().measureText(StringBuilderHelper.build(
								StringBuilderHelper.obtain().append(text2).append("\u00a0\u00a0\u00a0"))));
				// Right-to-left layouts (direction 1) scroll toward negative X.
				int i2 = marqueeView.getLayoutDirection() == 1 ? -1 : 1;
				marqueeView.setText(spannableStringBuilder);
				marqueeView.scrollTo(0, 0);
				ObjectAnimator objectAnimator = ObjectAnimator.ofInt(marqueeView, "scrollX",
						new int[] { 0, i2 * ceil });
				// Speed stays at dpToPx(30) pixels per second, so a 450 px distance at 90 px per
				// second takes 5000 ms; the divisor of at least 1 and the 1 ms floor keep the
				// duration finite and positive.
				objectAnimator.setDuration(
						Math.max(1L,
								(long) Math.ceil(
										(ceil * 1000.0f) / Math.max(1.0f, (int) ResourceUtils.dpToPx(30.0f)))));
				objectAnimator.setInterpolator(new LinearInterpolator());
				objectAnimator.addListener(
						new MarqueeAnimatorListener(widget, marqueeView, text2, spannableStringBuilder));
				// The animator, its view and both texts are stored on the widget, and the same
				// values go to the MarqueeAnimatorListener.
				widget.marqueeAnimator = objectAnimator;
				widget.marqueeTarget = marqueeView;
				widget.marqueeOriginal = text2;
				widget.marqueeCopy = spannableStringBuilder;
				ViewUtils.startAnimator(objectAnimator);
			}
			Trace.endSection("LiveRoomUserInfoWidget@476a.<init>$1L");
			return;
		}
		Trace.endSection("LiveRoomUserInfoWidget@476a.<init>$1L");
	}
}
