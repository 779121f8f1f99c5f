/*
 * Builds a full-width button, 32 dp tall, placed at the bottom centre of a FrameLayout parent with
 * 12 dp side and bottom margins and no top margin, then sets size 1, variant 1 and the styled
 * flag.
 */
package app.ui;

import android.content.Context;
import android.widget.FrameLayout;

public final class BottomButton extends ButtonView {
	public BottomButton(Context context) {
		super(context, null, 0);

		// Here -1 is MATCH_PARENT and 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL.
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DensityUtils.roundToInt(DimensionUtils.dpToPx(32)), 81);
		layoutParams.setMargins(DensityUtils.roundToInt(DimensionUtils.dpToPx(12)), DensityUtils.roundToInt(DimensionUtils.dpToPx(0)), DensityUtils.roundToInt(DimensionUtils.dpToPx(12)), DensityUtils.roundToInt(DimensionUtils.dpToPx(12)));

		ViewUtils2.checkLayoutParams(this);
		setLayoutParams(layoutParams);
		setButtonSize(1);
		setButtonVariant(1);
		setStyled(true);
	}
}
