/*
 * Deferred task that dismisses the widget's second text line. It unregisters itself from the
 * pending-task map, respects a trust-info priority rule and a suppress-animation flag, and
 * otherwise builds a 200 ms animator that fades the line out while sliding it up by its own
 * height, sometimes with the bottom view sliding in beneath. The animator is stored on the widget
 * as dismissAnimator and a HideAnimatorListener is attached to it.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveTrustInfoPrioritySetting;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;

import java.util.HashMap;

public final class HideAnimationRunnable implements Runnable {

	public final LiveRoomUserInfoWidget widget;

	public HideAnimationRunnable(LiveRoomUserInfoWidget widget) {
		this.widget = widget;
	}

	/**
	 * Removal comes first, so the map stops listing this task even when a check below returns
	 * early.
	 */
	public final void dismissBanner() {
		((HashMap) this.widget.pendingRunnables).remove(this);
		boolean flag = this.widget.secondTextView != null;
		if (!flag)
			return;
		// While high-priority trust info is visible and not pinned, the line is left in place.
		if (LiveTrustInfoPrioritySetting.INSTANCE.isHighPriority()
				&& this.widget.isTrustInfoVisible() && !this.widget.trustInfoPinned)
			return;
		this.widget.secondTextView.stopMarquee();
		BannerState bannerState = this.widget.bannerState;
		// With animation suppressed, the banner is reset and hidden at once and no animator
		// starts.
		if (bannerState != null && bannerState.suppressAnimation) {
			this.widget.resetBanner();
			this.widget.hideBanner();
			return;
		}
		// The line's height sets the slide distance: a 40 px line moves from translationY 0 to -40
		// while alpha goes from 1 to 0.
		int height = this.widget.secondTextView.getHeight();
		ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(
				this.widget.secondTextView,
				PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f), PropertyValuesHolder
						.ofFloat(View.TRANSLATION_Y, 0.0f, -((float) height)));
		// With high-priority trust info visible, only the fade-out runs and the bottom view is not
		// brought in.
		if (LiveTrustInfoPrioritySetting.INSTANCE.isHighPriority()
				&& this.widget.isTrustInfoVisible()) {
			this.widget.dismissAnimator = ofPropertyValuesHolder;
		} else {
			View view = this.widget.bottomView;
			if (view != null) {
				VisibilityUtils.setVisibility(0, view);
				// The bottom view enters from one line height below, so it moves the same distance
				// as the outgoing line and both play together.
				ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(this.widget.bottomView,
						PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f),
						PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, height, 0.0f));
				AnimatorSet animatorSet = new AnimatorSet();
				animatorSet.playTogether(ofPropertyValuesHolder2, ofPropertyValuesHolder);
				this.widget.dismissAnimator = animatorSet;
			} else {
				this.widget.dismissAnimator = ofPropertyValuesHolder;
			}
		}
		this.widget.dismissAnimator.setDuration(200);
		this.widget.dismissAnimator.addListener(new HideAnimatorListener(this));
		this.widget.dismissAnimator.start();
	}

	public final void run() {
		Trace.beginSection("LiveRoomUserInfoWidget@476a.<field>$3");
		try {
			dismissBanner();
		} catch (Throwable th) {
			if (!ExceptionGuard.isIgnorable(th))
				throw th;
		}
		Trace.endSection("LiveRoomUserInfoWidget@476a.<field>$3");
	}
}
