/*
 * Builds a clickable vertical row with 12 dp padding and a 12 dp top margin. Its top line holds a
 * title of up to two lines that takes the spare width, an end-aligned one-line text and a small
 * non-clickable checkable control, with a subtitle below. The end text and subtitle start hidden,
 * and all four children stay public, so a caller fills and reveals them.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class PromotionRowView extends LinearLayout {

	public PromotionRowView(Context context) {
		super(context);

		LinearLayout linearLayout = new LinearLayout(context);
		linearLayout.setGravity(16);
		linearLayout.setOrientation(0);
		ViewUtils.setLinearParams(linearLayout, new LinearLayout.LayoutParams(-1, -2));

		TuxTextView textView = new TuxTextView(context, null, 6, 0);
		// Width 0 with weight 1 lets the title take whatever the end text and control leave, so a
		// long title wraps or ellipsizes instead of pushing them out of the row.
		ViewUtils.setTextParams(textView, new LinearLayout.LayoutParams(0, -2, 1.0f));
		textView.setMaxLines(2);
		textView.setEllipsize(TextUtils.TruncateAt.END);
		this.titleText = textView;

		TuxTextView textView1 = new TuxTextView(context, null, 6, 0);
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
		ViewUtils.setTextParams(textView1, layoutParams);
		textView1.setGravity(8388613);
		textView1.setMaxLines(1);
		textView1.setEllipsize(TextUtils.TruncateAt.END);
		// The value 8 is that of View.GONE, so an empty end text takes no room until a caller
		// shows it.
		ViewUtils.applyVisibility(textView1, 8);
		this.endText = textView1;

		CheckableView checkableView = new CheckableView(context, null, 6);
		checkableView.setSize(CheckableSize.Small);
		// The control does not consume taps, so they fall through to the row, which is clickable
		// itself.
		checkableView.setClickable(false);
		ViewGroup.MarginLayoutParams layoutParams2 = new ViewGroup.MarginLayoutParams(-2, -2);
		layoutParams2.setMarginStart(BUTTON_MARGIN);
		ViewUtils2.checkLayoutParams(checkableView);
		checkableView.setLayoutParams(layoutParams2);
		this.actionButton = checkableView;

		TuxTextView textView2 = new TuxTextView(context, null, 6, 0);
		ViewGroup.MarginLayoutParams layoutParams3 = new ViewGroup.MarginLayoutParams(-1, -2);
		layoutParams3.topMargin = TITLE_MARGIN;
		ViewUtils.setTextParams(textView2, layoutParams3);
		textView2.setTuxFont(71);
		textView2.setTextColorRes(R.attr.a2c);
		ViewUtils.applyVisibility(textView2, 8);
		this.subtitleText = textView2;

		setOrientation(1);
		setClickable(true);
		ViewGroup.MarginLayoutParams layoutParams4 = new ViewGroup.MarginLayoutParams(-1, -2);
		layoutParams4.topMargin = ROW_MARGIN;
		ViewUtils2.checkLayoutParams(this);
		setLayoutParams(layoutParams4);
		int padding = ROW_PADDING;
		setPadding(padding, padding, padding, padding);
		// The order of these calls fixes the order in the top line: title, end text, then control.
		linearLayout.addView(this.titleText);
		linearLayout.addView(this.endText);
		linearLayout.addView(this.actionButton);
		addView(linearLayout);
		addView(this.subtitleText);
	}

	public final CheckableView actionButton;
	public final TuxTextView endText;
	public final TuxTextView subtitleText;
	public final TuxTextView titleText;
	/**
	 * These pixel sizes are computed once, when the class loads.
	 */
	public static final int BUTTON_MARGIN = DensityUtils.roundToInt(DimensionUtils.dpToPx(4));
	public static final int TITLE_MARGIN = DensityUtils.roundToInt(DimensionUtils.dpToPx(12));
	public static final int ROW_MARGIN = DensityUtils.roundToInt(DimensionUtils.dpToPx(12));
	public static final int ROW_PADDING = DensityUtils.roundToInt(DimensionUtils.dpToPx(12));

}
