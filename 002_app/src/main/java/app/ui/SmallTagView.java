/*
 * A small one-line text tag: wrap-content size, 8 dp horizontal and 3 dp vertical padding,
 * vertically centred text that ellipsizes at the end. cornerRadius starts at MAX_WIDTH, 200 dp in
 * pixels.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

public final class SmallTagView extends TuxTextView {
	public SmallTagView(Context context) {
		super(context, null, 0);

		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);

		ViewUtils2.checkLayoutParams(this);
		setLayoutParams(layoutParams);
		DrawableUtils.updatePadding(this, Integer.valueOf(HORIZONTAL_PADDING), VERTICAL_PADDING, HORIZONTAL_PADDING, VERTICAL_PADDING, 16);
		setGravity(16);
		setTuxFont(71);
		setMaxLines(1);
		setEllipsize(TextUtils.TruncateAt.END);
	}

	public Integer startColor;
	public Integer endColor;

	/**
	 * MAX_WIDTH is set when the class loads, before any instance exists, so this default is
	 * already in pixels.
	 */
	public float cornerRadius = SmallTagView.MAX_WIDTH;

	public static final float MAX_WIDTH = DimensionUtils.dpToPx(200);
	public static final int HORIZONTAL_PADDING = DensityUtils.roundToInt(DimensionUtils.dpToPx(8));
	public static final int VERTICAL_PADDING = DensityUtils.roundToInt(DimensionUtils.dpToPx(3));
	public static final int STROKE_WIDTH = DensityUtils.roundToInt(DimensionUtils.dpToPx(0.5d));
}
