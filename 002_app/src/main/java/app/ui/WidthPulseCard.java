/*
 * Binds a rank change by running two 750 ms animations in parallel on the same ease curve. One
 * runs from 0 to minus the controller's marginPx and the other from marginPx back to 0. Each feeds
 * its own padding listener, and the second also gets an end listener holding the current rank
 * info.
 */
package app.ui;

import android.animation.ValueAnimator;
import android.view.animation.PathInterpolator;

import androidx.cardview.widget.CardView;

public final class WidthPulseCard extends AnimationConfig5 {
	/**
	 * Pixel values for 4, 6 and 5 dp, computed once when the class loads and truncated by the int
	 * cast.
	 */
	public static final int pulseMarginDpFour = (int) ResourceUtils.dpToPx(4.0f);
	public static final int pulseMarginDpSix = (int) ResourceUtils.dpToPx(6.0f);
	public static final int pulseMarginDpFive = (int) ResourceUtils.dpToPx(5.0f);

	public WidthPulseCard(CardView cardView, RankEntranceController2 controller) {
		super(cardView, controller);
	}

	@Override
	public final void bindRankChange(RankInfo2 current, RankInfo2 previous) {
		ValueAnimator shiftOut = ValueAnimator.ofFloat(0.0f, this.controller.marginPx * -1.0f);
		shiftOut.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
		shiftOut.setStartDelay(0L);
		shiftOut.setDuration(750L);
		shiftOut.addUpdateListener(new RankingPaddingUpdateListenerB(this));
		shiftOut.start();
		// For example, marginPx 20 sends this value from 20 to 0 while the first runs from 0 to
		// -20, both finishing at 750 ms.
		ValueAnimator shiftIn = ValueAnimator.ofFloat(this.controller.marginPx, 0.0f);
		shiftIn.setInterpolator(new PathInterpolator(0.66f, 0.0f, 0.34f, 1.0f));
		shiftIn.setStartDelay(0L);
		shiftIn.setDuration(750L);
		shiftIn.addUpdateListener(new RankingPaddingUpdateListener(this));
		shiftIn.addListener(new RankingPaddingEndListener(this, current));
		shiftIn.start();
	}
}
