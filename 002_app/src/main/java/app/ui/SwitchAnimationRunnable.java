/*
 * Deferred task that advances the user-info widget's rotating content with a 200 ms slide. When a
 * rank switch is pending (switchStartTime not negative), it takes the pending id, start time and
 * room id, checks them against the widget's ItemQueue, steps to the next item, and either shows it
 * directly or cross-animates between the primary and secondary rank views. Otherwise it animates
 * between the widget's outgoing and incoming views, after possibly swapping in pending toggle
 * text. Animators are stored on the widget as switchAnimator with listeners attached.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;
import android.widget.TextView;

import com.bytedance.android.livesdk.livesetting.roomfunction.LiveTrustInfoPrioritySetting;
import com.bytedance.android.livesdk.userinfowidget.LiveRoomUserInfoWidget;
import com.bytedance.android.livesdkapi.depend.model.live.BcToggleInfo;

import java.util.HashMap;

public final class SwitchAnimationRunnable implements Runnable {

	public final LiveRoomUserInfoWidget widget;

	public SwitchAnimationRunnable(LiveRoomUserInfoWidget widget) {
		this.widget = widget;
	}

	/**
	 * Removing itself first keeps the pending-task map accurate on every return path.
	 */
	public final void switchRankItem() {
		((HashMap) this.widget.pendingRunnables).remove(this);
		boolean flag = this.widget.switchStartTime >= 0;
		if (flag) {
			ItemQueue messageQueue = this.widget.messageQueue;
			long currentMessageId = this.widget.switchMessageId;
			long currentStartTime = this.widget.switchStartTime;
			String currentRoomId = this.widget.switchRoomId;
			boolean currentFlag = this.widget.switchFlag;
			// The pending switch fields are reset before matching, so a repeated run sees
			// switchStartTime at -1 and takes the other branch.
			this.widget.switchMessageId = -1L;
			this.widget.switchStartTime = -1L;
			this.widget.switchRoomId = "";
			// If the queue is null or does not match the captured values, the method ends without
			// touching any view.
			if (messageQueue != null
					&& messageQueue.matches(currentMessageId, currentStartTime, currentRoomId, currentFlag)) {
				if (!messageQueue.items.isEmpty()) {
					// The index wraps around: with 3 items and index 2, the next index is (2 + 1)
					// % 3 = 0.
					messageQueue.index = (messageQueue.index + 1) % messageQueue.items.size();
					QueueItem res = messageQueue.currentItem();
					if (res != null) {
						// With at most one item there is nothing to alternate with, so the item is
						// shown on the current side without animation.
						if (messageQueue.count() <= 1) {
							boolean primary = this.widget.primary;
							this.widget.showRankItem(res, primary);
							this.widget.updateRankPosition(primary);
							return;
						} else {
							// Pending switch work, the applied rank item and the marquee text are
							// cleared before the cross animation starts.
							this.widget.cancelSwitch();
							this.widget.applyRankItem(null);
							this.widget.applyMarqueeText(null);
							boolean primary = this.widget.primary;
							// The two rank views alternate: the side marked primary slides out,
							// the other side receives the new item and slides in, and flag2 is
							// passed to the listener as the new primary side.
							boolean flag2 = !primary;
							View hideView = primary ? this.widget.primaryRankView : this.widget.secondaryRankView;
							View showView = flag2 ? this.widget.primaryRankView : this.widget.secondaryRankView;
							this.widget.showRankItem(res, flag2);
							// The distance is the container height but never less than 15 dp: if
							// dpToPx(15) gives 37 and the container is 30 px high, 37 is used.
							int distance = Math.max((int) ResourceUtils.dpToPx(15.0f),
									this.widget.contentContainer.getHeight());
							// Start values are set explicitly so that an interrupted earlier
							// animation cannot leave either view partly faded or offset.
							ViewUtils.setAlpha(hideView, 1.0f);
							ViewUtils.setTranslationY(hideView, 0.0f);
							ViewUtils.setAlpha(showView, 0.0f);
							ViewUtils.setTranslationY(showView, (float) distance);
							ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(hideView,
									PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f), PropertyValuesHolder
											.ofFloat(View.TRANSLATION_Y, 0.0f, -((float) distance)));
							ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(showView,
									PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f), PropertyValuesHolder
											.ofFloat(View.TRANSLATION_Y, (float) distance, 0.0f));
							AnimatorSet animatorSet = new AnimatorSet();
							animatorSet.playTogether(ofPropertyValuesHolder, ofPropertyValuesHolder2);
							animatorSet.setDuration(200);
							ItemQueue currentQueue = this.widget.messageQueue;
							long startTime2 = currentQueue.messageId;
							// The listener receives the queue's current identifiers, the new
							// item's room id, both views and the new primary side for use when the
							// animation ends.
							RankSwitchListener listener = new RankSwitchListener(this.widget, startTime2,
									currentQueue.startTime, currentQueue.flag, res.roomId, hideView, flag2, showView);
							animatorSet.addListener(listener);
							this.widget.switchAnimator = animatorSet;
							this.widget.switchAnimator.start();
							return;
						}
					}
				}
				// Reached when the queue is empty or has no current item; finishSwitch runs in
				// place of any animation.
				this.widget.finishSwitch();
			}
		} else {
			// Without a pending rank switch, a swap needs both an outgoing and an incoming view;
			// otherwise nothing happens.
			boolean flag3 = this.widget.incomingView != null
					&& this.widget.outgoingView != null;
			if (flag3) {
				// When high-priority trust info is visible and the content container is leaving,
				// pending toggle info becomes current and its text becomes the incoming second
				// line; clearing the pending slot means it is applied only once.
				boolean flag4 = LiveTrustInfoPrioritySetting.INSTANCE.isHighPriority()
						&& this.widget.isTrustInfoVisible()
						&& this.widget.outgoingView == this.widget.contentContainer;
				if (flag4 && this.widget.pendingToggleInfo != null) {
					BcToggleInfo pendingToggleInfo = this.widget.pendingToggleInfo;
					this.widget.pendingToggleInfo = null;
					this.widget.currentToggleInfo = pendingToggleInfo;
					TextView textView = this.widget.secondTextView;
					this.widget.incomingView = textView;
					if (textView != null) {
						textView.setText(pendingToggleInfo.toggleText);
					}
				}
				// The second text line stops its marquee before it slides in.
				if (this.widget.incomingView == this.widget.secondTextView) {
					this.widget.secondTextView.stopMarquee();
				}
				BannerState bannerState = this.widget.bannerState;
				// With animation suppressed, the toggle completes at once without an animator.
				if (bannerState != null && bannerState.suppressAnimation) {
					this.widget.completeToggle();
					return;
				}
				// Both views move by the outgoing view's height: the outgoing view goes to minus
				// that height while fading out, and the incoming view comes from plus that height
				// while fading in.
				int height = this.widget.outgoingView.getHeight();
				ObjectAnimator ofPropertyValuesHolder = ObjectAnimator.ofPropertyValuesHolder(
						this.widget.outgoingView,
						PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f), PropertyValuesHolder
								.ofFloat(View.TRANSLATION_Y, 0.0f, -((float) height)));
				VisibilityUtils.setVisibility(0, this.widget.incomingView);
				ObjectAnimator ofPropertyValuesHolder2 = ObjectAnimator.ofPropertyValuesHolder(this.widget.incomingView,
						PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f),
						PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, height, 0.0f));
				AnimatorSet animatorSet2 = new AnimatorSet();
				animatorSet2.playTogether(ofPropertyValuesHolder2, ofPropertyValuesHolder);
				this.widget.switchAnimator = animatorSet2;
				this.widget.switchAnimator.setDuration(200);
				this.widget.switchAnimator.addListener(new ShowAnimatorListener(this));
				this.widget.switchAnimator.start();
			}
		}
	}

	public final void run() {
		Trace.beginSection("LiveRoomUserInfoWidget@476a.<field>$4");
		try {
			switchRankItem();
		} catch (Throwable th) {
			if (!ExceptionGuard.isIgnorable(th))
				throw th;
		}
		Trace.endSection("LiveRoomUserInfoWidget@476a.<field>$4");
	}
}
