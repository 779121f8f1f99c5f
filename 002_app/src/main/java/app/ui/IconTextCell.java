/*
 * Inflates layout e60 into itself, keeps its rvl text child and rvk icon child, and gives itself a
 * background from attribute zu with a 200 dp corner radius.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;

import online.lihon.tiktok.R;

public final class IconTextCell extends FrameLayout {
	public final TuxTextView textView;
	public final TuxIconView iconView;

	public IconTextCell(Context context, AttributeSet attrs) {
		super(context, attrs);

		inflate(context, R.layout.e60, this);
		// If layout e60 has no view with id rvl or rvk, the matching field is null.
		textView = (TuxTextView) findViewById(R.id.rvl);
		iconView = (TuxIconView) findViewById(R.id.rvk);

		BackgroundBuilder builder = new BackgroundBuilder();
		builder.colorAttr = R.attr.zu;
		DensityUtils4 density = DensityUtils4.INSTANCE;
		Integer valueOf = 200;
		density.getClass();
		builder.radius = DensityUtils4.dpToPx(valueOf);
		setBackground(builder.build(getContext()));
	}
}
