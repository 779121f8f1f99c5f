package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

public final class MarginStartCard extends AnimationConfig5 {
	/**
	 * These dp values are converted once, when the class loads, and truncated to whole pixels.
	 */
	public static final int marginStartDpThree = (int) ResourceUtils.dpToPx(3.0f);
	public static final int marginStartDpFour = (int) ResourceUtils.dpToPx(4.0f);
	public static final int marginStartDpSix = (int) ResourceUtils.dpToPx(6.0f);
	public static final int marginStartDpFive = (int) ResourceUtils.dpToPx(5.0f);

	public MarginStartCard(CardView cardView, RankEntranceController2 controller) {
		super(cardView, controller);
	}

	// Applies the start margin only when it differs from the current one.
	public static final void setMarginStart(int marginPx, View view) {
		// Views whose params are not MarginLayoutParams are left unchanged.
		ViewGroup.MarginLayoutParams marginLayoutParams;
		ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
		if (!(layoutParams instanceof ViewGroup.MarginLayoutParams)) {
			marginLayoutParams = null;
		} else {
			marginLayoutParams = (ViewGroup.MarginLayoutParams) layoutParams;
		}
		if (marginLayoutParams != null) {
			// An equal margin skips setLayoutParams, so repeating a call with the same value
			// triggers no layout pass.
			if (marginLayoutParams.getMarginStart() != marginPx) {
				marginLayoutParams.setMarginStart(marginPx);
				ViewExtensions.setLayoutParams(view, marginLayoutParams);
			}
		}
	}
}
