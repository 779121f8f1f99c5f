/*
 * Panel controller that closes out a long-press state on its host. show() cancels any running
 * animation on a haptic popup and animates the anchor back to translationY 0. It then fades
 * configured message components from alpha 0 to 1 and runs the holder's completion followed by the
 * popup callback's dismiss. The other methods forward the shown notification and chosen actions to
 * the same callback, and pass popup coordinates to an optional provider from the config.
 */
package app.ui;

import Y.AAListenerS340S0100000_29_I1;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.ss.android.ugc.aweme.im.sdk.chat.data.model.LongPressConfig;

import java.util.ArrayList;
import java.util.List;

public final class LongPressPanelShower implements LongPressPanel {

	public final LongPressPanelHolder host;
	public final LongPressConfig config;
	public final View anchorView;

	public LongPressPanelShower(LongPressPanelHolder panelHolder, LongPressConfig config, View anchorView) {
		this.host = panelHolder;
		this.config = config;
		this.anchorView = anchorView;
	}

	@Override
	public final void show() {
		LongPressPanelHolder holder = host;
		View anchor = anchorView;
		LongPressConfig pressConfig = config;

		LongPressConfig.MovingLongPressPanelConfig move = pressConfig.movingLongPressPanelConfig;
		View popup = holder.popup;

		HapticView hapticView;
		// Only a HapticView popup carries an animator to replace, so other popups skip the reset
		// animation.
		if (popup instanceof HapticView) {
			hapticView = (HapticView) popup;
		} else {
			hapticView = null;
		}
		if (hapticView != null) {
			Animator running = hapticView.runningAnimator;
			if (running != null) {
				// Cancelling first keeps two animators from driving translationY at once; the new
				// animator is stored so a later call can cancel it in turn.
				running.cancel();
			}
			ObjectAnimator reset = ObjectAnimator.ofFloat(anchor, "translationY", 0.0f);
			reset.setInterpolator(InterpolatorFactory.standard());
			reset.setDuration(200L);
			reset.addListener(new AAListenerS340S0100000_29_I1(anchor, 9));
			ViewUtils.track(reset);
			hapticView.runningAnimator = reset;
		}

		// Ids that find no view under the anchor are skipped, so configured ids missing from this
		// layout simply fade nothing.
		List<Integer> ids = move.toHideMessageComponents;
		ArrayList<View> hidden = new ArrayList<>();
		for (Integer id : ids) {
			View v = anchor.findViewById(id.intValue());
			if (v != null) {
				hidden.add(v);
			}
		}
		for (View item : hidden) {
			// Each found component goes from fully transparent to opaque over 200 ms.
			ObjectAnimator anim = ObjectAnimator.ofFloat(item, "alpha", 0.0f, 1.0f);
			anim.setDuration(200L);
			ViewUtils.track(anim);
		}

		// Completion runs with null before the callback's dismiss, and that callback may be
		// absent.
		holder.onComplete.invoke(null);
		LongPressPopupCallback cb = host.callback;
		if (cb != null) {
			cb.onDismiss();
		}
	}

	/**
	 * Reports the popup as shown with animate false, but only if a callback is attached.
	 */
	public final void notifyShown() {
		LongPressPopupCallback cb = host.callback;
		if (cb != null) {
			cb.onShow(false);
		}
	}

	@Override
	public final void onAction(GameActionType action) {
		LongPressPopupCallback cb = host.callback;
		if (cb != null) {
			cb.onAction(action);
		}
	}

	@Override
	public final void openPopup(int x, int y, List<String> items, List<String> extraItems) {
		// Without a provider in the config, opening does nothing; the label comes from
		// LongPressPopupHelper for this host.
		LongPressPopupProvider provider = config.onLongPressPopupProvider;
		if (provider != null) {
			String label = LongPressPopupHelper.labelOf(host);
			provider.onPopupOpen(x, y, label, items, extraItems);
		}
	}
}
